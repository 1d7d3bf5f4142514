// Stands in for the arouter-register build plugin (com.alibaba:arouter-register). That plugin finds
// the route tables the ARouter compiler generated (com.alibaba.android.arouter.routes.ARouter$$Root$$*,
// $$Providers$$*, $$Interceptors$$*) at build time and makes LogisticsCenter register them by name,
// so ARouter need not scan the APK's dex for them. Here the tables are found on the class path (under
// Robolectric there is no dex to scan) and handed to the same register step, LogisticsCenter's
// register(String). Call it before ARouter.init, so the tables are there when init ends.
package com.alibaba.android.arouter.register;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.io.File;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class RouteRegister {
    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes";
    private static final String[] PREFIXES = {"ARouter$$Root$$", "ARouter$$Providers$$", "ARouter$$Interceptors$$"};

    /** Registers every generated route table found on the class path; returns how many. */
    public static int registerAll() {
        Set<String> names = findTables();
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : names) {
                register.invoke(null, name);
            }
        } catch (Exception e) {
            throw new IllegalStateException("ARouter route tables could not be registered", e);
        }
        return names.size();
    }

    private static Set<String> findTables() {
        Set<String> names = new TreeSet<>();
        String dir = ROUTES_PACKAGE.replace('.', '/');
        try {
            Enumeration<URL> urls = RouteRegister.class.getClassLoader().getResources(dir);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    String[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).list();
                    if (files != null) {
                        for (String f : files) {
                            add(names, f);
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String entry = entries.nextElement().getName();
                        if (entry.startsWith(dir + "/") && entry.indexOf('/', dir.length() + 1) < 0) {
                            add(names, entry.substring(dir.length() + 1));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("ARouter route tables could not be listed", e);
        }
        return names;
    }

    private static void add(Set<String> names, String fileName) {
        if (!fileName.endsWith(".class")) {
            return;
        }
        String simple = fileName.substring(0, fileName.length() - ".class".length());
        for (String prefix : PREFIXES) {
            if (simple.startsWith(prefix)) {
                names.add(ROUTES_PACKAGE + "." + simple);
            }
        }
    }
}
