package com.beltavex.archeryplus.view;

public interface MyPostLoadView extends PostListLoadView {

}
