package com.beltavex.archeryplus.entity.check;

/**
 * One gift of a check-in bonus: type is gold, exp or card.
 */
public class Bonus {

    /**
     * A free String. A value other than gold, exp or card is not rejected here.
     */
    private String type;
    private int count;
    private boolean checked;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
