package com.beltavex.archeryplus.entity.user;

import com.beltavex.archeryplus.entity.bounty.BountyRank;
import com.beltavex.archeryplus.entity.gym.GymBean;
import com.beltavex.archeryplus.entity.shop.ShopAddress;
import com.beltavex.archeryplus.entity.train.TrainingInfo;
import com.beltavex.archeryplus.entity.vip.Vip;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A user's homepage (homepage/mine and homepage/others/{id}): profile, wallet, vip, rating,
 * battle and bounty figures, medals, bound gym and, for one's own page, the default address.
 */
public class UserHomepage implements Serializable {

    private UserInfoBean userInfo;
    private Money money;
    private Vip vip;
    private RatingBean rating;
    private BattleBean battle;
    private BattleInfo battleInfo;
    private BountyInfo rewardInfo;
    private Social social;
    private GymBean gym;
    private ShopAddress defaultAddress;
    private TrainingInfo trainingInfo;
    private int points;
    private int ticket;
    private List<String> medals;
    private List<String> latestBow;
    private List<BountyRank> hotVideo;
    private ArrayList<UserAchivement> achievements;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public Money getMoney() {
        return money;
    }

    public void setMoney(Money money) {
        this.money = money;
    }

    public Vip getVip() {
        return vip;
    }

    public RatingBean getRating() {
        return rating;
    }

    public BattleBean getBattle() {
        return battle;
    }

    public void setBattle(BattleBean battle) {
        this.battle = battle;
    }

    public BattleInfo getBattleInfo() {
        return battleInfo;
    }

    public BountyInfo getRewardInfo() {
        return rewardInfo;
    }

    public Social getSocial() {
        return social;
    }

    public GymBean getGym() {
        return gym;
    }

    public void setGym(GymBean gym) {
        this.gym = gym;
    }

    public ShopAddress getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(ShopAddress defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public TrainingInfo getTrainingInfo() {
        return trainingInfo;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getTicket() {
        return ticket;
    }

    /**
     * Names of the medals won, newest first.
     */
    public List<String> getMedals() {
        return medals;
    }

    public List<String> getLatestBow() {
        return latestBow;
    }

    public List<BountyRank> getHotVideo() {
        return hotVideo;
    }

    public ArrayList<UserAchivement> getAchievements() {
        return achievements;
    }

    public static class UserInfoBean implements Serializable {
        private String userId;
        private int uid;
        private String username;
        private String avatar;
        private String male;
        private String bowCategory;
        private String signature;
        private String site;
        private String phoneNumber;
        private int level;
        private double envaluation;
        private String referee;
        private String inspector;
        /**
         * Real-name check passed.
         */
        private boolean realName;
        /**
         * The real name and ID card number given for the check.
         */
        private String name;
        private String cardNo;

        public String getUserId() {
            return userId;
        }

        public int getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMale() {
            return male;
        }

        public void setMale(String male) {
            this.male = male;
        }

        public String getBowCategory() {
            return bowCategory;
        }

        public void setBowCategory(String bowCategory) {
            this.bowCategory = bowCategory;
        }

        public String getSignature() {
            return signature;
        }

        public String getSite() {
            return site;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public int getLevel() {
            return level;
        }

        public double getEnvaluation() {
            return envaluation;
        }

        public String getReferee() {
            return referee;
        }

        public String getInspector() {
            return inspector;
        }

        public boolean isRealName() {
            return realName;
        }

        public void setRealName(boolean realName) {
            this.realName = realName;
        }

        /**
         * The verified real name (see getName).
         */
        public String getRealName() {
            return name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        @Override
        public String toString() {
            return "UserInfoBean{userId='" + userId + "', uid=" + uid + ", username='" + username
                    + "', bowCategory='" + bowCategory + "', level=" + level + "}";
        }
    }

    public static class Money implements Serializable {
        private int diamond;
        private int profit;

        public int getDiamond() {
            return diamond;
        }

        public void setDiamond(int diamond) {
            this.diamond = diamond;
        }

        public int getProfit() {
            return profit;
        }
    }

    public static class RatingBean implements Serializable {
        private String achievement;
        private String bestAchievement;
        private int distance;

        public String getAchievement() {
            return achievement;
        }

        public String getBestAchievement() {
            return bestAchievement;
        }

        public int getDistance() {
            return distance;
        }
    }

    public static class BattleBean implements Serializable {
        private String bowCategory;
        private int totalMatch;

        public String getBowCategory() {
            return bowCategory;
        }

        public int getTotalMatch() {
            return totalMatch;
        }

        public void setTotalMatch(int totalMatch) {
            this.totalMatch = totalMatch;
        }
    }

    public static class BattleInfo implements Serializable {
        private int battlesCount;
        private int winRate;

        public int getBattlesCount() {
            return battlesCount;
        }

        public int getWinRate() {
            return winRate;
        }
    }

    public static class BountyInfo implements Serializable {
        private int total;
        private int passRate;

        public int getTotal() {
            return total;
        }

        public int getPassRate() {
            return passRate;
        }
    }

    /**
     * This user's relation to the viewer.
     */
    public static class Social implements Serializable {
        private boolean follow;
        private boolean friend;

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public boolean isFriend() {
            return friend;
        }
    }
}
