/*
 * Finds the running process's name by reading the kernel's command-line entry for the current pid.
 * The two checks then compare such a name with fixed ":suffix" names built from the application's
 * package name, to tell which of the app's processes is running. Callers get the name from
 * getCurrentProcessName and pass it into either check.
 */
package answer.king.dr.app.launcher.utils;

import android.app.Application;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class ProcessUtils {

    public static String getCurrentProcessName() {
        String name = "";
        try {
            int pid = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new FileReader(new File("/proc/" + pid + "/cmdline")));
            // Only the first line is read, and trim removes the NUL separators and whitespace that
            // surround the name in the cmdline entry.
            name = reader.readLine().trim();
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On a read failure the name stays empty, so both checks below return false for it.
        return name;
    }

    public static boolean isUmeng(Application context, String processName) {
        // Matches only the exact name "<package>:channel". The main process, named by the bare
        // package, does not match.
        return processName.equals(context.getPackageName() + ":channel");
    }

    public static boolean isMineProcess(Application context, String processName) {
        // True when the name equals any of the listed "<package>:<suffix>" names. The package name
        // is fetched again for each comparison.
        return processName.equals(context.getPackageName()+":daemon") ||
                processName.equals(context.getPackageName()+":service") ||
                processName.equals(context.getPackageName()+":sync") ||
                processName.equals(context.getPackageName()+":p1") ||
                processName.equals(context.getPackageName()+":p2") ||
                processName.equals(context.getPackageName()+":p3") ||
                processName.equals(context.getPackageName()+":downloader") ||
                processName.equals(context.getPackageName()+":answer") ||
                processName.equals(context.getPackageName()+":remote") ||
                processName.equals(context.getPackageName()+":p4") ||
                processName.equals(context.getPackageName()+":push1") ||
                processName.equals(context.getPackageName()+":push2") ||
                processName.equals(context.getPackageName()+":answer")
                ;
    }
}
