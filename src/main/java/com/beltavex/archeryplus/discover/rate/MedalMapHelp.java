/*
 * Builds one shared static lookup from medal codes to mipmap drawable resource ids, filled once
 * when the class is first loaded. Keys join a distance of 10 or 18 with a suffix such as "a" or
 * "ss3", and callers read the public map to pick the image for a rating result.
 */
package com.beltavex.archeryplus.discover.rate;

import androidx.collection.ArrayMap;

import com.beltavex.archeryplus.R;

public class MedalMapHelp {

    /**
     * Entries are only added in the static block below, so get returns null for any code not
     * listed there.
     */
    public static ArrayMap<String, Integer> arrayMap = new ArrayMap<>();

    static {
        //10米勋章
        arrayMap.put("10a", R.mipmap.rating_10_a);
        arrayMap.put("10b", R.mipmap.rating_10_b);
        arrayMap.put("10c", R.mipmap.rating_10_c);
        arrayMap.put("10d", R.mipmap.rating_10_d);
        arrayMap.put("10e", R.mipmap.rating_10_e);
        arrayMap.put("10nb", R.mipmap.rating_10_nb);
        arrayMap.put("10s", R.mipmap.rating_10_s);
        arrayMap.put("10fail", R.mipmap.rating_10_fail);
        arrayMap.put("10ss1", R.mipmap.rating_10_ss1);
        arrayMap.put("10ss2", R.mipmap.rating_10_ss2);
        arrayMap.put("10ss3", R.mipmap.rating_10_ss3);
        arrayMap.put("10ss4", R.mipmap.rating_10_ss4);
        arrayMap.put("10ss5", R.mipmap.rating_10_ss5);
        // Putting an existing key replaces its value; "10fail" maps to the same resource both
        // times, so the 10 m group and the 18 m group each hold 13 distinct keys.
        arrayMap.put("10fail", R.mipmap.rating_10_fail);

        //18米勋章
        arrayMap.put("18fail", R.mipmap.rating_18_fail);
        arrayMap.put("18a", R.mipmap.rating_18_a);
        arrayMap.put("18b", R.mipmap.rating_18_b);
        arrayMap.put("18c", R.mipmap.rating_18_c);
        arrayMap.put("18d", R.mipmap.rating_18_d);
        arrayMap.put("18e", R.mipmap.rating_18_e);
        arrayMap.put("18nb", R.mipmap.rating_18_nb);
        arrayMap.put("18s", R.mipmap.rating_18_s);
        arrayMap.put("18ss1", R.mipmap.rating_18_ss1);
        arrayMap.put("18ss2", R.mipmap.rating_18_ss2);
        arrayMap.put("18ss3", R.mipmap.rating_18_ss3);
        arrayMap.put("18ss4", R.mipmap.rating_18_ss4);
        arrayMap.put("18ss5", R.mipmap.rating_18_ss5);
    }
}
