/*
 * Holds one homepage section: a type string and seven lists with different element types, from
 * Info posts to Goods, Teaching and RewardsEntity entries. Nothing in the class links type to
 * which list is filled or keeps the other lists empty. Every accessor simply stores or returns the
 * reference it is given.
 */
package com.beltavex.archeryplus.entity.topic;

import com.beltavex.archeryplus.entity.edu.Teaching;
import com.beltavex.archeryplus.entity.match.ContestsBean;
import com.beltavex.archeryplus.entity.news.Info;
import com.beltavex.archeryplus.entity.shop.Goods;

import java.util.List;

/**
 * The annotation silences every compiler warning for the whole class, not only for a single
 * member.
 */
@SuppressWarnings("all")
public class RecommendItem {
    private String type;
    /**
     * news and article share the Info element type but are kept as separate lists.
     */
    private List<Info> news;
    private List<Info> article;
    private List<ContestsBean> contest;
    private List<Goods> mall;
    private List<Teaching> teaching;
    /**
     * contestBanner holds Topic objects rather than ContestsBean, even though it sits next to the
     * contest list.
     */
    private List<Topic> contestBanner;
    private List<RewardsEntity> rewards;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Info> getNews() {
        return news;
    }

    public void setNews(List<Info> news) {
        this.news = news;
    }

    public List<Info> getArticle() {
        return article;
    }

    public void setArticle(List<Info> article) {
        this.article = article;
    }

    public List<ContestsBean> getContest() {
        return contest;
    }

    public void setContest(List<ContestsBean> contest) {
        this.contest = contest;
    }


    public List<Goods> getMall() {
        return mall;
    }

    public void setMall(List<Goods> mall) {
        this.mall = mall;
    }

    public List<Teaching> getTeaching() {
        return teaching;
    }

    public void setTeaching(List<Teaching> teaching) {
        this.teaching = teaching;
    }

    public List<Topic> getContestBanner() {
        return contestBanner;
    }

    public void setContestBanner(List<Topic> contestBanner) {
        this.contestBanner = contestBanner;
    }

    public List<RewardsEntity> getRewards() {
        return rewards;
    }

    public void setRewards(List<RewardsEntity> rewards) {
        this.rewards = rewards;
    }
}
