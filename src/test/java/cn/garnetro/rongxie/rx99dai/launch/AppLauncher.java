package cn.garnetro.rongxie.rx99dai.launch;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * "Starts the app" outside the test suite: runs {@link LaunchScreen} (the launcher activity under
 * Robolectric, native graphics) through JUnit, since Robolectric's sandbox is entered via its runner.
 * Run with: mvn -q test-compile exec:exec@launch
 */
public final class AppLauncher {
    /**
     * Only main is used; no instances are made.
     */
    private AppLauncher() {
    }

    public static void main(String[] args) throws java.io.IOException {
        // Robolectric creates the manifest's Application before any screen: say so plainly when the
        // application or the launcher class is not in the build yet.
        String manifest = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("src/main/AndroidManifest.xml")), "UTF-8");
        // [^>]* keeps the match inside the first <application> tag.
        java.util.regex.Matcher app = java.util.regex.Pattern.compile("<application[^>]*android:name=\"([^\"]+)\"").matcher(manifest);
        // Matches only an activity whose android:name is its sole attribute, directly followed by
        // an intent-filter whose first action is MAIN. A launcher declared any other way is not
        // checked.
        java.util.regex.Matcher launcher = java.util.regex.Pattern.compile("<activity android:name=\"([^\"]+)\">\\s*<intent-filter>\\s*<action android:name=\"android.intent.action.MAIN\"").matcher(manifest);
        for (java.util.regex.Matcher m : new java.util.regex.Matcher[] {app, launcher}) {
            if (m.find()) {
                try {
                    // initialize=false only checks that the class is present; its static
                    // initialisers do not run outside Robolectric's sandbox.
                    Class.forName(m.group(1), false, AppLauncher.class.getClassLoader());
                } catch (ClassNotFoundException e) {
                    System.err.println(m.group(1) + " is not in the build yet (pom.xml excludes it): the app cannot start.");
                    System.exit(1);
                }
            }
        }
        // Failures are printed as traces here, since JUnitCore.run prints nothing itself.
        Result result = new JUnitCore().run(LaunchScreen.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Exit code 0 only when every test in LaunchScreen passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
