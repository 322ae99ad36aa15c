package com.oblenia.server.interfaces;

import java.util.List;

/**
 * 服务接口
 *
 */
public interface IServer {
    /**
     * 节点关系链
     */
    public abstract List<IServerNode> getRelatedServerNodes();

    /**
     * 比较
     */
    public abstract boolean isEqual(IServer server);

    /**
     * 是否在线
     */
    public abstract boolean isOnline();

    /**
     * 获得服务名称
     * @return  String
     */
    public abstract String getServerName();

    /**
     * 获得服务标识
     * @return  Object
     */
    public abstract Object getIdentfy();

    /**
     * 设置服务标识
     * @param identfy 服务标识的描述对象
     */
    public abstract void setIdentfy(Object identfy);

    /**
     * 销毁服务
     */
    public abstract void destroy();

}
