package com.oblenia.server.interfaces;

/**
 * 服务节点, 由IServer.getRelatedServerNodes返回
 */
public interface IServerNode {
}
