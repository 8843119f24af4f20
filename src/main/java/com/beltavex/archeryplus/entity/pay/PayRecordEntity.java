/*
 * Wraps one list of PayRecord named purchases, which stays null until setPurchases stores a list.
 */
package com.beltavex.archeryplus.entity.pay;

import java.util.List;

public class PayRecordEntity {
    private List<PayRecord> purchases;


    public PayRecordEntity() {
    }


    public List<PayRecord> getPurchases() {
        return purchases;
    }

    public void setPurchases(List<PayRecord> purchases) {
        this.purchases = purchases;
    }
}
