/*
 * Base observer with empty connect and disconnect hooks that subclasses override.
 */
package com.beltavex.archeryplus.netstate;

public class NetChangeObserver {

    public void onConnect(NetWorkUtil.NetType type){
    }

    public void onDisConnect(){
    }
}
