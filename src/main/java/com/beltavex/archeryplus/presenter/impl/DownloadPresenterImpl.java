/*
 * Keeps a local folder of gift resource files in step with a server gift list. updateGift opens
 * the gift database and walks every gift: a gift whose stored record is current and whose file is
 * on disk is reused, and any other gift is fetched with PRDownloader and saved to the database.
 * Each finished gift goes into a shared map, and whichever gift fills the map to the list size
 * saves the new version and reports success. download is a separate blocking fetch into the
 * storage root.
 */
package com.beltavex.archeryplus.presenter.impl;

import android.content.Context;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.downloader.OnDownloadListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.beltavex.archeryplus.entity.gift.Gift;
import com.beltavex.archeryplus.entity.gift.GiftEntity;
import com.beltavex.archeryplus.presenter.DownloadPresenter;
import com.beltavex.archeryplus.util.DbOpenHelper;
import com.beltavex.archeryplus.util.tool.DigestUtils;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.DownloadLoadView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能：礼物资源下载
 */
public class DownloadPresenterImpl extends BasePresenterImpl<DownloadLoadView> implements DownloadPresenter {
    /**
     * Maps gift id to local file name for every gift reused or downloaded so far, and its size
     * reaching the list size is the completion test. Because the keys are ids, a list holding the
     * same id twice never fills it.
     */
    private Map<String, String> map = new ConcurrentHashMap<>();
    Context context;
    /**
     * Opened in updateGift, so updateGift must run before any lookup or write.
     */
    DbOpenHelper helper;

    public DownloadPresenterImpl(Context context, DownloadLoadView view) {
        super(view);
        this.context = context;
    }



    @Override
    public void updateGift(int localVersion, GiftEntity response) {
        helper = new DbOpenHelper(context);
        // Both branches run the same pass and only the dialog differs. For example, local version
        // 3 against server version 5 shows the dialog, while 5 against 5 does not.
        if (localVersion < response.getVersion()) {
            getView().showDialog();
            downloadAll(response.getGifts(), response.getVersion());
        } else {
            downloadAll(response.getGifts(), response.getVersion());
        }
    }

    /**
     * Returns the text from the last dot, dot included: "a/star.gif" gives ".gif", and a URL with
     * no dot falls back to ".png".
     */
    public static String getFileName(String url) {
        int index = url.lastIndexOf(".");
        if (index != -1) {
            return url.substring(index, url.length());
        }
        return ".png";
    }

    private void downloadAll(List<Gift> gifts, int version) {
        final File appDir = new File(Environment.getExternalStorageDirectory() + "/com.beltavex.archeryplus/gift");
        if (!appDir.exists()) {
            Loger.e("文件目录不存在");
            appDir.mkdirs();
        }

        for (int position = 0; position < gifts.size(); position++) {
            Gift gift = gifts.get(position);
            Gift query = helper.query(gift);
            // The MD5 of the resource URL gives one stable file name per URL across runs.
            String fileName = DigestUtils.encodeByMD5(gift.getResource()) + getFileName(gift.getResource());

            // Reuse needs a stored row at least as new as the gift. For example, a stored version
            // 2 against gift version 3 is fetched again.
            if (query != null && (query == null || query.getVersion() >= gift.getVersion())) {
                File file = new File(appDir, fileName);
                if (!file.exists()) {
                    Loger.e("文件不存在,需要重新下载");
                    dowload(gifts, version, appDir, gift, query, fileName);
                } else {
                    map.put(gift.getId(), query.getFileName());
                    Loger.e(map.size() + "不用更新" + gift.getName() + gifts.size());

                    // The same check runs after each download, so the last gift recorded, whether
                    // reused or downloaded, triggers success; with three gifts it is the third.
                    if (gifts.size() == map.size()) {
                        EditorShare.putInt("gift_version", version);
                        getView().downloadSuccess();
                        helper.close();
                    }
                }

            } else {
                if (query == null) {
                    Loger.e("query不存在");
                } else {
                    Loger.e("query " + JSON.toJSONString(query));
                    Loger.e("gift " + JSON.toJSONString(gift));
                }
                dowload(gifts, version, appDir, gift, query, fileName);

            }
        }
    }

    private void dowload(List<Gift> gifts, int version, File appDir, Gift gift, Gift query, String fileName) {
        PRDownloader.download(gift.getResource(), appDir.getAbsolutePath(), fileName).build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                    }
                }).start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                gift.setFileName(fileName);
                map.put(gift.getId(), fileName);
                // No stored row means the gift is inserted; otherwise the existing row is updated.
                if (query == null) {
                    helper.insert(gift);
                } else {
                    helper.update(gift);
                }
                if (gifts.size() == map.size()) {
                    EditorShare.putInt("gift_version", version);
                    getView().downloadSuccess();
                }
                Loger.e(gift.getName() + "下载完成" + fileName);

            }

            @Override
            public void onError(com.downloader.Error error) {
                helper.close();
                // Any single failure reports the fixed code 404, and downloads already started are
                // not cancelled here.
                getView().downloadError(404);
                Loger.e(fileName + "下载失败" + error.isConnectionError() + "错误" + error.isServerError());
            }
        });
    }

    public void download(String urlStr) {
        try {
            URL url = new URL(urlStr);
            URLConnection urlconn = url.openConnection();
            urlconn.setDoInput(true);
            urlconn.setDoOutput(false);
            int cl = urlconn.getContentLength();
            String file = urlconn.getURL().getFile(); //URL 路径
            String filename = file.substring(file.lastIndexOf(File.separatorChar) + 1); //文件名

            File outFile = new File(Environment.getExternalStorageDirectory(), filename);

            if (!outFile.getParentFile().exists()) {
                //生成多级文件夹
                outFile.getParentFile().mkdirs();
            }

            InputStream in = urlconn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(in);
            OutputStream fos = new FileOutputStream(outFile);
            byte[] b = new byte[1024];
            int n = 0;
            int temp = 0;
            while ((n = bis.read(b)) != -1) {
                temp += n;
                fos.write(b, 0, n);
                // The percentage is bytes so far times 100 over the content length, so 1024 of
                // 2048 bytes prints 50%.
                System.out.println("下载进度：" + temp * 100 / cl + "%\n");
            }
            fos.close();
            bis.close();
            in.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

}
