package com.beltavex.archeryplus.widget.transform;

/**
 * 切换效果种类
 */
public enum TransitionEffect {
    /**
     * Constants carry no data, so each entry is told apart only by its name and position.
     */
    Default,    //平移
    Alpha,      //透明度
    Rotate,     //旋转
    Cube,       //立方体
    Flip,       //反转
    Accordion,  //折叠
    ZoomFade,   //淡出
    Fade,       //淡入
    ZoomCenter, //中心缩小
    ZoomStack,  // 堆叠缩小
    Stack,      //平移堆叠
    Depth,      //深度
    Zoom,       //放大
    InRightDown,//下中心
    InRightUp,  //上中心
    SlowBackground//背景渐变色
}
