/*
 * Groups three settings sections, each a nested bean pairing a boolean switch with a banner
 * string, exposed through plain getters and setters on the outer object. The three nested classes
 * have the same fields but are distinct types, so one cannot stand in for another. Nothing is
 * checked or defaulted: a section never set stays null, as does its banner, while each switch
 * starts false.
 */
package com.beltavex.archeryplus.adapter.simulation;

public class NpcConfig {

    /**
     * Each of the three section fields stays null until its setter runs, and the getters return it
     * as is with no default object.
     */
    private NpcConfigBean npcConfig;
    private SimulateConfigBean simulateConfig;
    private OfflineConfigBean offlineConfig;

    public NpcConfigBean getNpcConfig() {
        return npcConfig;
    }

    public void setNpcConfig(NpcConfigBean npcConfig) {
        this.npcConfig = npcConfig;
    }

    public SimulateConfigBean getSimulateConfig() {
        return simulateConfig;
    }

    public void setSimulateConfig(SimulateConfigBean simulateConfig) {
        this.simulateConfig = simulateConfig;
    }

    public OfflineConfigBean getOfflineConfig() {
        return offlineConfig;
    }

    public void setOfflineConfig(OfflineConfigBean offlineConfig) {
        this.offlineConfig = offlineConfig;
    }

    public static class NpcConfigBean {

        /**
         * The switch is read through isIsOpen and written through setIsOpen, and it reads false
         * when never set.
         */
        private boolean isOpen;
        private String banner;

        public boolean isIsOpen() {
            return isOpen;
        }

        public void setIsOpen(boolean isOpen) {
            this.isOpen = isOpen;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }
    }

    public static class SimulateConfigBean {

        private boolean isOpen;
        private String banner;

        public boolean isIsOpen() {
            return isOpen;
        }

        public void setIsOpen(boolean isOpen) {
            this.isOpen = isOpen;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }
    }

    public static class OfflineConfigBean {

        private boolean isOpen;
        private String banner;

        public boolean isIsOpen() {
            return isOpen;
        }

        public void setIsOpen(boolean isOpen) {
            this.isOpen = isOpen;
        }

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }
    }
}
