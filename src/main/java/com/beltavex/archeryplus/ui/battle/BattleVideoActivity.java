package com.beltavex.archeryplus.ui.battle;

import com.beltavex.archeryplus.ui.ReviewActivity;

/**
 * 对战大厅的“历史”：我的对战视频回顾，即视频回顾页（对战视频在第一页）。
 */
public class BattleVideoActivity extends ReviewActivity {
}
