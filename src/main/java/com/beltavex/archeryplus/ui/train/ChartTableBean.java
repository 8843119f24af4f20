/*
 * Holds one row of twelve text cells for a SmartTable chart. Each field is a column whose id and
 * header both run from 1 to 12. The constructor takes the cells in column order and stores each
 * argument as given, nulls included, and every column has autoCount set.
 */
package com.beltavex.archeryplus.ui.train;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable()
public class ChartTableBean {

    @SmartColumn(autoCount = true, id = 1, name = "1")
    private String name1;
    @SmartColumn(autoCount = true, id = 2, name = "2")
    private String name2;
    @SmartColumn(autoCount = true,id = 3, name = "3")
    private String name3;
    @SmartColumn(autoCount = true,id = 4, name = "4")
    private String name4;
    @SmartColumn(autoCount = true, id = 5,name = "5")
    private String name5;
    /**
     * Column 6 is held in the field nam and is filled from the sixth constructor argument.
     */
    @SmartColumn(autoCount = true,id = 6, name = "6")
    private String nam;
    @SmartColumn(autoCount = true, id = 7, name = "7")
    private String name7;
    @SmartColumn(autoCount = true,id = 8, name = "8")
    private String name8;
    @SmartColumn(autoCount = true, id = 9, name = "9")
    private String name9;
    @SmartColumn(autoCount = true,id = 10, name = "10")
    private String name10;
    @SmartColumn(autoCount = true, id = 11, name = "11")
    private String name11;
    @SmartColumn(autoCount = true,id = 12, name = "12")
    private String name12;


    /**
     * Arguments map to columns by position. Swapping two of them moves their values under the
     * wrong headers without any error.
     */
    public ChartTableBean(String name1, String name2, String name3, String name4, String name5, String nam, String name7,
                          String name8, String name9, String name10, String name11, String name12) {
        this.name1 = name1;
        this.name2 = name2;
        this.name3 = name3;
        this.name4 = name4;
        this.name5 = name5;
        this.nam = nam;
        this.name7 = name7;
        this.name8 = name8;
        this.name9 = name9;
        this.name10 = name10;
        this.name11 = name11;
        this.name12 = name12;
    }
}
