/*
 * Request carrying a rule id, an envId and an association string. All three are fixed by its
 * single three-argument constructor and can be replaced later by setters.
 */
package com.beltavex.archeryplus.http.request;

public class CreateArenaRoomRequest extends BaseRequest {
    private String ruleId;
    private String envId;
    private String association;

    /**
     * No no-arg constructor exists, so every instance starts with all three values supplied by the
     * caller in this order.
     */
    public CreateArenaRoomRequest(String ruleId, String envId, String association) {
        this.ruleId = ruleId;
        this.envId = envId;
        this.association = association;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getEnvId() {
        return envId;
    }

    public void setEnvId(String envId) {
        this.envId = envId;
    }

    public String getAssociation() {
        return association;
    }

    public void setAssociation(String association) {
        this.association = association;
    }
}
