/*
 * Singleton that forwards to the socket held by ArcheryApp and keeps no socket of its own. Every
 * call therefore reads the current socket. on, off and reconnect do nothing until connectSocket
 * has created one, so a listener registered earlier is not kept.
 */
package com.beltavex.archeryplus.base;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * 对战房间的 socket：ArcheryApp 持有的同一个 socket.io 连接（地址来自 init-config），
 * 页面在这里注册/注销房间事件（Emitter.Listener）。
 */
public class SocketManager {

    private static SocketManager instance;

    /**
     * synchronized so two threads cannot each create an instance.
     */
    public static synchronized SocketManager getInstance() {
        if (instance == null) {
            instance = new SocketManager();
        }
        return instance;
    }

    private SocketManager() {
    }

    /**
     * 连接到 url；已连上同一个 socket 时不重复连接。
     */
    public void connectSocket(String url) {
        ArcheryApp.getInstance().connectSocket(url);
    }

    /**
     * 当前的 socket，未拿到地址前为 null。
     */
    public Socket getSocket() {
        return ArcheryApp.getInstance().getSocket();
    }

    public void on(String event, Emitter.Listener listener) {
        Socket socket = getSocket();
        if (socket != null) {
            socket.on(event, listener);
        }
    }

    /**
     * Only removes the listener if the very instance passed to on is given.
     */
    public void off(String event, Emitter.Listener listener) {
        Socket socket = getSocket();
        if (socket != null) {
            socket.off(event, listener);
        }
    }

    /**
     * 断开后重连；还没有 socket（没拿到地址）时返回 false。
     */
    public boolean reconnect() {
        Socket socket = getSocket();
        if (socket == null) {
            return false;
        }
        // Returns true whenever a socket exists, even while the connection is still pending.
        if (!socket.connected()) {
            socket.connect();
        }
        return true;
    }

    /**
     * 向服务器报到（用户、token、版本），服务器回 init_callback。
     */
    public void sendInitMessage() {
        ArcheryApp.getInstance().sendInitMessage();
    }
}
