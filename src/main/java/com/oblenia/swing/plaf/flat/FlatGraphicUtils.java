package com.oblenia.swing.plaf.flat;

import java.awt.Image;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * Holds the current flat theme and loads the look and feel's images by name.
 */
public class FlatGraphicUtils {
	
	private static final String IMAGE_PATH = "/com/oblenia/swing/plaf/images/";
	
	private static FlatTheme theme;
	
	public static FlatTheme getTheme() {
		return theme;
	}
	
	public static void setTheme(FlatTheme flatTheme) {
		theme = flatTheme;
	}
	
	/**
	 * Reads an image from the images folder beside xmls/ on the classpath.
	 */
	public static Image loadImage(String name) {
		try {
			return ImageIO.read(FlatGraphicUtils.class.getResource(IMAGE_PATH + name));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
