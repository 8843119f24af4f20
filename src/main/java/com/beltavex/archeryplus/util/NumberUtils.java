/*
 * Formats numbers and times, and totals archery scores entered as strings. getScore turns one
 * entry into points, counting X as 10 (or 11 in a first round) and M, empty or null as 0. total,
 * totalScore, totalGroup, totalCount and totalAvg build on it for lists of arrows and groups. The
 * remaining helpers check or clear score lists and convert numbers to display text.
 */
package com.beltavex.archeryplus.util;

import android.text.TextUtils;

import com.beltavex.archeryplus.entity.train.TrainScoreGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NumberUtils {
    /***
     * 判断小数和整数
     * @param value
     * @return
     */
    public static String getIntValue(float value) {
        // A whole float prints without a decimal part: 3.0f gives "3" and 2.5f gives "2.5".
        int intVal = (int) value;
        if (value == intVal) {
            return String.valueOf(intVal);
        } else {
            return String.valueOf(value);
        }
    }
    /***
     * 判断小数和整数 保留几位小数
     * @param value
     * @return
     */
    public static String getIntValue(float value,int number) {
        double mmm=Math.pow(10,number);
        // This truncates rather than rounds. For 1.0625f with number 2, the product 106.25 is cut
        // to 106, the fraction 6 is padded to "06", and the result is "1.06".
        double intVal = (int) (value*mmm);
        // 小数部分补足前导0
        String fraction = String.valueOf((int) (intVal % mmm));
        while (fraction.length() < number) {
            fraction = "0" + fraction;
        }
        return (int) (intVal / mmm) + "." + fraction;

    }

    public static String getIntValue(double value) {
        int intVal = (int) value;
        if (value == intVal) {
            return String.valueOf(intVal);
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * Keeps the list size and blanks each entry, so checkFull then returns false for a non-empty
     * list.
     */
    public static void clearScore(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            list.set(i, "");
        }

    }

    /**
     * X按10环计算，isFirstRound为true时按11环计算；M为0
     *
     * @param score
     * @return
     */
    public static int getScore(String score, boolean isFirstRound) {
        if (TextUtils.isEmpty(score)) {
            return 0;
        } else if ("X".equalsIgnoreCase(score)) {
            if (isFirstRound) {
                return 11;
            } else {
                return 10;
            }
        } else if ("M".equalsIgnoreCase(score)) {
            return 0;
        } else {
            // Any other text must be an integer, since Integer.parseInt throws
            // NumberFormatException otherwise.
            return Integer.parseInt(score);
        }
    }

    public static int totalScore(List<List<String>> scoreList) {
        if (scoreList == null) {
            return 0;
        }
        int sum = 0;
        for (int i = 0; i < scoreList.size(); i++) {
            sum += total(scoreList.get(i));
        }
        return sum;

    }

    public static int totalScore(Map<String, Integer> scoreList) {

        if (scoreList == null) {
            return 0;
        }
        int sum = 0;
        for (Map.Entry<String, Integer> entry : scoreList.entrySet()) {
            sum += entry.getValue();
        }

        return sum;
    }

    /***
     * 算个体总环数
     */
    public static int total(List<String> scoreList) {
        if (scoreList == null) {
            return 0;
        }
        int sum = 0;
        for (int i = 0; i < scoreList.size(); i++) {
            // Always scores X as 10, never 11.
            sum += getScore(scoreList.get(i), false);

        }
        return sum;
    }

    public static int totalGroup(List<TrainScoreGroup> scoreList) {
        if (scoreList == null) {
            return 0;
        }
        int sum = 0;
        for (int i = 0; i < scoreList.size(); i++) {
            sum += total(scoreList.get(i).getScoreList());

        }
        return sum;
    }

    /***
     * 算个体总环与支数
     */
    public static int[] totalCount(List<String> scoreList) {
        int[] result = {0, 0};
        if (scoreList == null) {
            return result;
        }
        int sum = 0;
        int count = 0;
        String score;
        for (int i = 0; i < scoreList.size(); i++) {
            score = scoreList.get(i);
            // Empty entries are neither scored nor counted, so result[1] is the number of filled
            // entries.
            if (!TextUtils.isEmpty(score)) {
                sum += getScore(score, false);
                count++;
            }
        }
        result[0] = sum;
        result[1] = count;
        return result;
    }

    /***
     * 算个体总环与支数
     */
    public static int[] totalAvg(List<TrainScoreGroup> scoreList) {
        int[] result = {0, 0};
        if (scoreList == null || scoreList.size() == 0) {
            return result;
        }
        int sum = 0;
        int count = 0;
        int[] item;
        TrainScoreGroup group;
        ArrayList<String> scores;
        for (int i = 0; i < scoreList.size(); i++) {
            group = scoreList.get(i);
            scores = group.getScoreList();
            // A complete group adds every entry. The first incomplete group adds only its filled
            // entries and ends the loop, so later groups are ignored. For example, a complete
            // group 10, 9, X and an incomplete group 8, empty, empty give {37, 4}.
            if (!group.isComplete()) {
                item = totalCount(scores);
                sum += item[0];
                count += item[1];
                break;
            } else {
                count += scores.size();
                sum += total(scores);
            }
        }
        result[0] = sum;
        result[1] = count;
        return result;
    }

    public static int total(List<String> scoreList, Map<String, Integer> scoreRuler) {
        if (scoreList == null) {
            return 0;
        }
        int sum = 0;

        for (int i = 0; i < scoreList.size(); i++) {
            // Entries missing from scoreRuler add nothing.
            if (scoreRuler.get(scoreList.get(i)) != null) {
                sum += scoreRuler.get(scoreList.get(i));
            }

        }
        return sum;
    }

    public static boolean checkFull(List<String> scoreList) {
        // An empty list counts as full.
        for (int i = 0; i < scoreList.size(); i++) {
            if (TextUtils.isEmpty(scoreList.get(i))) {
                return false;
            }
        }
        return true;
    }

    /***
     * 判断是否有不为"1"的项
     *
     * @param scoreList
     * @return
     */
    public static boolean checkImage(List<String> scoreList) {
        for (int i = 0; i < scoreList.size(); i++) {
            if (!"1".equals(scoreList.get(i))) {
                return true;
            }
        }
        // An empty list, or one holding only "1", gives false.
        return false;
    }

    public static String numberToString(int x) {
        String[] y = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二", "十三", "十四", "十五"};
        // x must be 1 to 15: for example, 3 gives "三", and other values throw
        // ArrayIndexOutOfBoundsException.
        return y[x - 1];

    }

    public static String generateTime(long time) {
        // time is in milliseconds, truncated to whole seconds. For example, 3,725,000 gives 1 h 2
        // min 5 s, printed "01:02:05". Under an hour, only minutes and seconds show, so 65,000
        // gives "01:05".
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds).toString()
                : String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
    }

}
