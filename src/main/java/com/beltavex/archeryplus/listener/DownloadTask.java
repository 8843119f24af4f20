/*
 * Downloads a file over HTTP on a background AsyncTask, saves it as the app's apk file, then opens
 * it with an ACTION_VIEW intent of package-archive type. start creates one Task and executes it
 * with the stored url, and stop cancels that same Task. doInBackground streams the response to
 * disk and returns the file, or null on failure. onProgressUpdate logs byte counts. onPostExecute
 * picks a content or file URI by Android version and starts the viewer from the application
 * context.
 */
package com.beltavex.archeryplus.listener;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.Loger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadTask {
    private String url;
    private Task task;
    /**
     * Set by the first start call and never cleared, so each instance runs at most one download;
     * later calls only log.
     */
    boolean start;
    public DownloadTask(String url){
        this.url=url;
    }
    public void start(){
        if(start){
            Loger.e("已经start");
            return;
        }
        start=true;
        task=new Task();
        task.execute(url);
    }
    /**
     * Interrupts the running download thread; a cancelled AsyncTask skips onPostExecute, so no
     * install screen opens.
     */
    public void stop(){
        if(task!=null &&!task.isCancelled()){
            task.cancel(true);
        }
    }
    public class Task extends AsyncTask<String,Integer,File>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected File doInBackground(String... strings) {
            URL url = null;
            try {
                url = new URL(strings[0]);
                HttpURLConnection conn =  (HttpURLConnection)url.openConnection();
                conn.setRequestMethod("GET");
                conn.setRequestProperty("Charset", "UTF-8");
                conn.connect();

                // Content-Length header value; HttpURLConnection returns -1 when the server does
                // not send one.
                int length = conn.getContentLength();

                Loger.e(length);

                BufferedInputStream is = new BufferedInputStream(conn.getInputStream());

                File apkFile = FileUtils.getApkFile(ArcheryApp.getInstance(),"6.0.apk");
                if (apkFile.exists()) {
                    apkFile.delete();
                    Loger.e("删除");
                }
                OutputStream fos = new FileOutputStream(apkFile);

                // Copies in chunks of up to 1 KiB and publishes (bytes read, total, percent) after
                // each read; e.g. total 4096 with 2048 read so far gives 2048*100/4096 = 50.
                byte[] buffer = new byte[1024];
                int len=0,hasRead=0;
                while((len=is.read(buffer))!=-1){
                    hasRead+=len;
                    fos.write(buffer,0,len);
                    publishProgress(hasRead,length,hasRead*100/length);
                }
                fos.close();
                is.close();

                return apkFile;
            } catch (MalformedURLException e) {
                e.printStackTrace();
                Loger.e(e.toString());
            } catch (IOException e) {
                e.printStackTrace();
                Loger.e(e.toString());
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            Loger.e(values[0]+"onProgressUpdate"+values[1]+" "+values[2]);
        }

        @Override
        protected void onPostExecute(File o) {
            super.onPostExecute(o);
            if(o==null){
                Loger.e("onPostExecute空");
                return;
            }
            if(Build.VERSION.SDK_INT>=24) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is required because the activity is started from the application
                // context; the read grant lets the receiving app open the content URI.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(ArcheryApp.getInstance(),"beltavex",o);
                intent.setDataAndType(contentUri,
                        "application/vnd.android.package-archive");
                ArcheryApp.getInstance().startActivity(intent);
            }else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = Uri.fromFile(o);
                intent.setDataAndType(contentUri,
                        "application/vnd.android.package-archive");
                ArcheryApp.getInstance().startActivity(intent);
            }
        }
    }
    /**
     * Callback contract for download start, progress, finished file and error message.
     */
    public interface DownloadListener{
        void onStart();
        void onUpdate(int progress);
        void onComplete(File outfile);
        void onError(String message);
    }
}
