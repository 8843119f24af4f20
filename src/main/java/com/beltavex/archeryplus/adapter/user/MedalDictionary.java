/*
 * Holds three static lookup tables keyed by the same medal names: the icon for an earned medal,
 * the icon for a locked one, and the text that says how the medal is unlocked. MedalAdapter reads
 * all three for each row by that row's name, so a name added to one table needs entries in the
 * other two. The tables are public, static and mutable, so every reader in the process shares them
 * and any put made at runtime is seen everywhere. HashMap keeps no order, so the order on screen
 * comes from the adapter's list, not from these tables.
 */
package com.beltavex.archeryplus.adapter.user;

import com.beltavex.archeryplus.R;

import java.util.HashMap;

public class MedalDictionary {
    /**
     * Built as an anonymous HashMap subclass whose instance initializer runs these puts once, when
     * the class is initialized. The raw type leaves the value type unchecked at compile time, so
     * only Integer resource ids belong here.
     */
    public static HashMap<String,Integer> medalimgmap = new HashMap() {
        {
            put("萌新驾到", R.mipmap.mengxinjiadao);
            put("小白的微笑", R.mipmap.xiaobaideweixiao);
            put("牛刀小试", R.mipmap.niudaoxiaoshi);
            put("我是箭客", R.mipmap.woshijianke);
            put("战斗狂人", R.mipmap.zhandoukuangren);
            put("勤能补拙", R.mipmap.qinnengbuzhuo);
            put("心坚石穿", R.mipmap.xinjianshichuan);
            put("炉火纯青", R.mipmap.luhuochunqin);
            put("初露锋芒", R.mipmap.chulufengmang);
            put("东方不败", R.mipmap.dongfangbubai);
            put("唯我独尊", R.mipmap.weiwoduzun);
            put("锐不可当", R.mipmap.ruibukedang);
            put("无往不利", R.mipmap.wuwangbuli);
            put("决胜千里", R.mipmap.jueshengqianli);
            put("大显身手", R.mipmap.daxianshenshou);
            put("独孤求败", R.mipmap.duguqiubai);
            put("还有谁", R.mipmap.haiyoushei);
            put("势如破竹", R.mipmap.shirupozhu);
            put("百战百胜", R.mipmap.baizhanbaisheng);
            put("不败之地", R.mipmap.bubaizhidi);
            put("攻无不克", R.mipmap.gongwubuke);
            put("箭客封神", R.mipmap.jiankefengshen);
            put("初试身手", R.mipmap.chushishenshou);
            put("小有名气", R.mipmap.xiaoyouminqi);
            put("举世无双", R.mipmap.jushiwushuang);
            put("初出茅庐", R.mipmap.chuchumaolu);
            put("登堂入室", R.mipmap.dengtangrushi);
            put("箭无虚发", R.mipmap.jianwuxufa);
            put("贵在坚持", R.mipmap.guizaijianchi);
            put("坚持不懈", R.mipmap.jianchibuxie);
            put("百折不挠", R.mipmap.baizhebunao);
            put("精卫填海", R.mipmap.jingweitianhai);
            put("开疆辟土", R.mipmap.kaijiangpitu);
            put("初入世事", R.mipmap.churushishi);
            put("轻车熟路", R.mipmap.qingcheshulu);
            put("攻城拔寨", R.mipmap.gongchengbazhai);
            put("初尝胜果", R.mipmap.chuchangzhanguo);
            put("披荆斩棘", R.mipmap.pijinzhanji);
            put("战无不胜", R.mipmap.zhanwubusheng);
            put("初临其境", R.mipmap.chulinqijing);
            put("智勇双全", R.mipmap.zhiyongshuangquan);
            put("登峰造极", R.mipmap.dengfengzhaoji);

        }
    };

    /**
     * Locked counterparts, keyed the same as medalimgmap. The adapter uses this table for every
     * row past the earned position, so each medal name needs an entry here too.
     */
    public static HashMap<String,Integer> unMedal = new HashMap(){
        {
            put("萌新驾到", R.mipmap.unmengxinjiadao);
            put("小白的微笑", R.mipmap.unxiaobaideweixiao);
            put("牛刀小试", R.mipmap.unniudaoxiaoshi);
            put("我是箭客", R.mipmap.unwoshijianke);
            put("战斗狂人", R.mipmap.unzhandoukuangren);
            put("勤能补拙", R.mipmap.unqinnengbuzhuo);
            put("心坚石穿", R.mipmap.unxinjianshichuan);
            put("炉火纯青", R.mipmap.unluhuochunqin);
            put("初露锋芒", R.mipmap.unchulufengmang);
            put("东方不败", R.mipmap.undongfangbubai);
            put("唯我独尊", R.mipmap.unweiwoduzun);
            put("锐不可当", R.mipmap.unruibukedang);
            put("无往不利", R.mipmap.unwuwangbuli);
            put("决胜千里", R.mipmap.unjueshengqianli);
            put("大显身手", R.mipmap.undaxianshenshou);
            put("独孤求败", R.mipmap.unduguqiubai);
            put("还有谁", R.mipmap.unhaiyoushei);
            put("势如破竹", R.mipmap.unshirupozhu);
            put("百战百胜", R.mipmap.unbaizhanbaisheng);
            put("不败之地", R.mipmap.unbubaizhidi);
            put("攻无不克", R.mipmap.ungongwubuke);
            put("箭客封神", R.mipmap.unjiankefengshen);
            put("初试身手", R.mipmap.unchushishenshou);
            put("小有名气", R.mipmap.unxiaoyouminqi);
            put("举世无双", R.mipmap.unjushiwushuang);
            put("初出茅庐", R.mipmap.unchuchumaolu);
            put("登堂入室", R.mipmap.undengtangrushi);
            put("箭无虚发", R.mipmap.unjianwuxufa);
            put("贵在坚持", R.mipmap.unguizaijianchi);
            put("坚持不懈", R.mipmap.unjianchibuxie);
            put("百折不挠", R.mipmap.unbaizhebunao);
            put("精卫填海", R.mipmap.unjingweitianhai);
            put("开疆辟土", R.mipmap.unkaijiangpitu);
            put("初入世事", R.mipmap.unchurushishi);
            put("轻车熟路", R.mipmap.unqingcheshulu);
            put("攻城拔寨", R.mipmap.ungongchengbazhai);
            put("初尝胜果", R.mipmap.unchuchangzhanguo);
            put("披荆斩棘", R.mipmap.unpijinzhanji);
            put("战无不胜", R.mipmap.unzhanwubusheng);
            put("初临其境", R.mipmap.unchulinqijing);
            put("智勇双全", R.mipmap.unzhiyongshuangquan);
            put("登峰造极", R.mipmap.undengfengzhaoji);

        }
    };

    /**
     * Condition text shown under each medal's name. Entries are grouped by the kind of progress
     * counted, and thresholds rise within each group.
     */
    public static  HashMap<String,String> medalconditions = new HashMap<String, String>() {
        {
            // Account setup: registering with a phone number, then completing the personal
            // profile.
            put("萌新驾到", "完成手机号注册");
            put("小白的微笑", "完善个人资料");
            // Battles completed: 1, 10, 100, 200, 500 and 1000.
            put("牛刀小试", "完成1场对战");
            put("我是箭客", "完成10场对战");
            put("战斗狂人", "完成100场对战");
            put("勤能补拙", "完成200场对战");
            put("心坚石穿", "完成500场对战");
            put("炉火纯青", "完成1000场对战");

            // Battles won: 10, 50, 100, 200, 500 and 1000.
            put("初露锋芒", "对战胜利10场");
            put("东方不败", "对战胜利50场");
            put("唯我独尊", "对战胜利100场");
            put("锐不可当", "对战胜利200场");
            put("无往不利", "对战胜利500场");
            put("决胜千里", "对战胜利1000场");

            // Consecutive battle wins, from a streak of 10 up to 1000.
            put("大显身手", "对战连胜10场");
            put("独孤求败", "对战连胜20场");
            put("还有谁", "对战连胜30场");
            put("势如破竹", "对战连胜50场");
            put("百战百胜", "对战连胜100场");
            put("不败之地", "对战连胜200场");
            put("攻无不克", "对战连胜500场");
            put("箭客封神", "对战连胜1000场");

            // Number of ratings: 1, 10 and 100.
            put("初试身手", "评级1次");
            put("小有名气", "评级10次");
            put("举世无双", "评级100次");

            // Training sessions completed: 1, 10 and 100.
            put("初出茅庐", "完成1场训练");
            put("登堂入室", "完成10场训练");
            put("箭无虚发", "完成100场训练");

            // Consecutive days of training: 3, 5, 10 and 100.
            put("贵在坚持", "连续训练3天");
            put("坚持不懈", "连续训练5天");
            put("百折不挠", "连续训练10天");
            put("精卫填海", "连续训练100天");

            // A single medal for creating one new scene.
            put("开疆辟土", "创建1个新场景");

            // Competitions completed: 1, 10 and 100.
            put("初入世事", "完成1场竞技");
            put("轻车熟路", "完成10场竞技");
            put("攻城拔寨", "完成100场竞技");

            // Competitions won: 10, 50 and 100.
            put("初尝胜果", "竞技胜利10场");
            put("披荆斩棘", "竞技胜利50场");
            put("战无不胜", "竞技胜利100场");

            // Bounty tasks completed: 1, 10 and 100. These close the table, as the same three
            // names close both icon tables.
            put("初临其境", "完成1次赏金任务");
            put("智勇双全", "完成10次赏金任务");
            put("登峰造极", "完成100次赏金任务");

        }
    };

}
