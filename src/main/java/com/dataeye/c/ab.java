/*
 * Turns uncaught exceptions into crash reports. a(Context) creates the single instance once, from
 * an Activity, and construction makes it the default handler while keeping the earlier one. On a
 * crash, the report from a(Throwable) goes to b.a, then b.b(false) runs, the thread waits three
 * seconds and the crash is passed to the earlier handler. a(String, Throwable) builds a title and
 * content map from the same trace text.
 */
package com.dataeye.c;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,并记录错误报告.
 * 
 */
public class ab implements Thread.UncaughtExceptionHandler{
    private static ab instance;
    private Thread thread;
    private Throwable throwable;
    // 系统默认的UncaughtException处理类
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    
    /**
     * Field defaultHandler is initialised before this body runs, so it keeps the previous default
     * handler rather than this one.
     */
    public ab(Application application) {
        // 设置该类为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    
    public static void a(Context context) {
        // Non-Activity contexts do nothing, and so does any call after the first instance exists.
        if(instance == null && context instanceof Activity) {
            Activity activity = (Activity) context;
            instance = new ab(activity.getApplication());
        }
    }
    
    /**
     * 当UncaughtException发生时会转入该函数来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        this.thread = thread;
        this.throwable = ex;
        // Catching Throwable keeps a failure in reporting from skipping the earlier handler below.
        try {
            b.a(a(ex));
            b.b(false);
            Thread.sleep(3000L);// 延迟3秒
        }catch (Throwable e) {
            s.a("Invoke UnCaughtException error\uff0creason:" + e.getMessage(), e);
        }
        // 如果系统提供了默认的异常处理器，则交给系统去处理
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(this.thread, this.throwable);
        }
    }
    

    /**
     * 创建错误报告
     * 
     * @param throwable
     * @return 错误报告
     */
    public static com.dataeye.a.g a(Throwable throwable) {
        com.dataeye.a.g bean = new com.dataeye.a.g();
        bean.a = z.b();
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        StringBuffer exceptionStr = sw.getBuffer();
        // The first line of the printed trace, e.g. "java.lang.IllegalStateException: bad",
        // becomes the title. When no newline is found past position 0, the message is used
        // instead, and it may be null.
        int index = exceptionStr.toString().indexOf("\n");
        if (index > 0) {
            bean.b = exceptionStr.toString().substring(0, index);
        } else {
            bean.b = throwable.getMessage();
        }
        try {
            bean.c = z.d(exceptionStr.toString());
        } catch (IOException e) {
            // An IOException from z.d leaves an empty byte array in c rather than null.
            bean.c = new byte[0];
        }
        return bean;
    }
    
    /**
     * 生成错误日志对应的参数
     * 
     * @param title 标题，为空时取异常信息的第一行
     * @param throwable 异常
     * @return Map
     */
    public static Map a(String title, Throwable throwable) {
        Map map = new HashMap<>();
        map.put("errorTime", "" + z.b());
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        StringBuffer exceptionStr = sw.getBuffer();
        
        // A non-empty title wins, and a null or "" title falls back to the first line of the
        // trace.
        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        } else {
            int index = exceptionStr.toString().indexOf("\n");
            if (index > 0) {
                map.put("title", z.h(exceptionStr.substring(0, index)));
            } else {
                map.put("title", z.h(throwable.getMessage()));
            }
        }
        // content holds the whole trace text after it passes through z.h.
        map.put("content", z.h(exceptionStr.toString()));
        return map;
    }
    
}
