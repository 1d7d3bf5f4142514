/*
 * Prepares an Android module for a plain Maven build by unpacking AARs, adapting their resources
 * to framework API level 29 and running aapt. main drives the flow. It copies the sources minus
 * the left-out entries and loads the framework's flagged resource names once into publicRes. It
 * then walks each AAR, whose res files rewriteRes and its helpers rewrite; these consult fwHas and
 * record unknown android attributes in extraAttrs. writeExtraAttrs must run after that loop so it
 * declares every recorded attribute, and aapt then links the app, extra and AAR resources
 * together.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin) in generate-sources, JDK only.
 * Maven puts no AAR on a class path, so this step:
 *  1. copies each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into target/test-classes);
 *  2. copies each AAR's res/ under target/aar-res, rewritten so Debian's aapt (API 29) can link it;
 *  3. runs aapt over src/main/res and the AARs' res, giving R for every package and target/resources.ap_;
 *  4. copies the sources not on the left-out list to target/src-main, which both compilers read;
 *  5. writes Robolectric's test_config.properties.
 * Arguments: basedir, build directory, left-out list (paths under src/main/java, one a line, "#" comments).
 */
public class Prep {
    /**
     * Framework resource package used twice: dumped by readFramework to learn which names count as
     * public, and passed to aapt as the -I include.
     */
    static final String FW = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Seed of the --extra-packages list, so R classes are generated for these packages too; main()
     * appends the package named in each main AAR's manifest.
     */
    static final String[] APP_PACKAGES = {"answer.king.dr.base", "answer.king.dr.common", "answer.king.dr.fg",
            "answer.king.dr.login", "answer.king.dr.rg", "answer.king.dr.start", "answer.king.dr.wd",
            "com.xlhd.basecommon", "a.quick.answer.ad.common", "a.quick.answer.ad.topon"};
    static Path base, target;
    /**
     * Resource type to names, e.g. "attr" to the set of attribute names, filled only from
     * framework entries whose flags have bit 0x40000000 set; fwHas reads it.
     */
    static Map<String, Set<String>> publicRes = new HashMap<>();
    /**
     * Names X of android:X attributes the framework lacks, which rewriting turned into local
     * android_X attributes; a TreeSet, so attrs.xml comes out sorted and stable between runs.
     */
    static Set<String> extraAttrs = new TreeSet<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        Set<String> leftOut = new HashSet<>();
        if (args.length > 2) {
            // Each line loses its "#" comment and keeps only its first whitespace-separated word,
            // so "a/B.java  old copy" becomes "a/B.java"; blank lines add nothing.
            for (String l : args[2].split("\n")) {
                l = l.replaceAll("#.*", "").trim();
                if (!l.isEmpty()) leftOut.add(l.split("\\s+")[0]);
            }
        }
        // An optional private list (a developer's work in progress): paths from the repository root, "dir/" = prefix.
        if (args.length > 3 && !args[3].isBlank() && Files.exists(Paths.get(args[3]))) {
            // Lines of this file keep their whole trimmed text, unlike the lines of the argument
            // list.
            for (String l : Files.readAllLines(Paths.get(args[3]))) {
                l = l.replaceAll("#.*", "").trim();
                if (!l.isEmpty()) leftOut.add(l);
            }
        }
        Files.createDirectories(target);
        // Both trees are deleted and copied afresh on every run, so a file removed from the
        // sources or newly left out disappears from the copy.
        copySources(base.resolve("src/main/java"), target.resolve("src-main"), leftOut, "src/main/java/");
        copySources(base.resolve("stubs"), target.resolve("src-stubs"), leftOut, "stubs/");
        // Must run before any rewriteRes call, since every framework check reads publicRes.
        readFramework();
        List<String> main = readList(target.resolve("aar-main.txt"));
        List<String> test = readList(target.resolve("aar-test.txt"));
        List<Path> resDirs = new ArrayList<>();
        Set<String> pkgs = new LinkedHashSet<>(Arrays.asList(APP_PACKAGES));
        // The loop walks the test list; an AAR also on the main list goes to target/classes and
        // takes part in resource linking, any other goes only to test-classes.
        for (String aar : test) {
            boolean isMain = main.contains(aar);
            Path a = Paths.get(aar);
            String name = a.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = target.resolve("aar/" + name);
            Path done = out.resolve(".done");
            // The .done marker skips unpacking and rewriting on later runs; deleting that AAR's
            // directory under target/aar forces a redo.
            if (!Files.exists(done)) {
                deleteTree(out);
                unzip(a, out);
                Path classes = target.resolve(isMain ? "classes" : "test-classes");
                if (Files.exists(out.resolve("classes.jar"))) unzip(out.resolve("classes.jar"), classes);
                if (Files.isDirectory(out.resolve("libs"))) {
                    try (DirectoryStream<Path> ds = Files.newDirectoryStream(out.resolve("libs"), "*.jar")) {
                        for (Path j : ds) unzip(j, classes);
                    }
                }
                // extraAttrs is saved and cleared so that rewriteRes collects only this AAR's
                // attributes into the marker file; the earlier ones are then merged back.
                Set<String> before = new TreeSet<>(extraAttrs);
                extraAttrs.clear();
                if (Files.isDirectory(out.resolve("res"))) rewriteRes(out.resolve("res"), target.resolve("aar-res/" + name));
                Files.writeString(done, String.join("\n", extraAttrs));
                extraAttrs.addAll(before);
            } else {
                // For a cached AAR the attributes it needs are read back from the marker, so
                // writeExtraAttrs still declares them.
                for (String x : Files.readString(done).split("\n")) if (!x.isBlank()) extraAttrs.add(x.trim());
            }
            if (!isMain) continue;
            Path man = out.resolve("AndroidManifest.xml");
            if (Files.exists(man)) {
                // The first package="..." in the manifest is taken, e.g. package="com.x.y" adds
                // com.x.y to pkgs; the LinkedHashSet drops a repeat of a package already listed.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
                if (m.find()) pkgs.add(m.group(1));
            }
            Path r = target.resolve("aar-res/" + name);
            if (Files.isDirectory(r)) resDirs.add(r);
        }
        writeExtraAttrs();
        aapt(resDirs, pkgs);
        // Robolectric reads this properties file from the test class path; it points at the
        // manifest copy and resources.ap_ that aapt() wrote.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + target.resolve("manifest/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=answer.king.dr\n");
    }

    /**
     * Reads a list joined with the platform path separator, e.g. "a.aar:b.aar" on Unix gives two
     * entries; a missing or blank file gives an empty list.
     */
    static List<String> readList(Path p) throws IOException {
        if (!Files.exists(p)) return new ArrayList<>();
        String s = Files.readString(p).trim();
        return s.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split(File.pathSeparator)));
    }

    static void copySources(Path from, Path to, Set<String> leftOut, String root) throws IOException {
        deleteTree(to);
        Files.createDirectories(to);
        if (!Files.isDirectory(from)) return;
        Files.walk(from).filter(Files::isRegularFile).forEach(p -> {
            // Backslashes become slashes so that left-out entries written with "/" match on any
            // platform.
            String rel = from.relativize(p).toString().replace('\\', '/');
            // An entry matches either relative to the copied tree or with the root prefix, so
            // "a/B.java" and "src/main/java/a/B.java" leave out the same file.
            if (leftOut.contains(rel) || leftOut.contains(root + rel)) return;
            // Entries ending in "/" act as prefixes: "a/b/" leaves out every file under a/b.
            for (String l : leftOut) if (l.endsWith("/") && (rel.startsWith(l) || (root + rel).startsWith(l))) return;
            try {
                Path d = to.resolve(rel);
                Files.createDirectories(d.getParent());
                Files.copy(p, d, StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                // A lambda cannot throw a checked exception, so the failure is wrapped and ends
                // the walk.
                throw new UncheckedIOException(e);
            }
        });
    }

    static void readFramework() throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", FW).redirectErrorStream(true).start();
        Pattern sp = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-zA-Z0-9_]+)/([^:]+): flags=0x([0-9a-f]+)");
        try (BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            String l;
            while ((l = br.readLine()) != null) {
                Matcher m = sp.matcher(l);
                // Each spec line gives type, name and hex flags, e.g. "android:attr/foo:
                // flags=0x40000000" records foo under "attr". Flags are parsed as long so values
                // above 0x7fffffff still parse, and lines with that bit clear are not recorded.
                if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) publicRes.computeIfAbsent(m.group(1), k -> new HashSet<>()).add(m.group(2));
            }
        }
        // The output is read to its end before waiting, so the process cannot stall on a full
        // pipe.
        p.waitFor();
    }

    /**
     * An unknown type or name gives false, so anything not recorded counts as absent from the
     * framework.
     */
    static boolean fwHas(String type, String name) {
        return publicRes.getOrDefault(type, Collections.emptySet()).contains(name);
    }

    /**
     * Matches an API-level qualifier followed by another qualifier or the end of the name, e.g.
     * "values-v31" gives 31 and "layout-v21-land" gives 21.
     */
    static final Pattern VQ = Pattern.compile("-v(\\d+)(?:-|$)");

    static void rewriteRes(Path from, Path to) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(from)) {
            for (Path d : ds) {
                Matcher m = VQ.matcher(d.getFileName().toString());
                // Directories qualified for an API level above 29 are not copied at all;
                // unqualified ones and those at 29 or below are kept.
                if (m.find() && Integer.parseInt(m.group(1)) > 29) continue;
                Files.walk(d).filter(Files::isRegularFile).forEach(files::add);
            }
        }
        // Macros are collected from every XML file first, so a reference resolves whichever file
        // declares it.
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            if (!f.toString().endsWith(".xml")) continue;
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            Path d = to.resolve(from.relativize(f).toString());
            Files.createDirectories(d.getParent());
            // Non-XML files such as images are copied unchanged.
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String s = Files.readString(f);
            // Files under a values* directory hold resource definitions; all other XML, such as
            // layouts and drawables, gets a different set of rewrites.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            s = s.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            // Up to three rounds resolve macros whose values name other macros; a name with no
            // definition becomes "@null".
            for (int i = 0; i < 3 && s.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
                m.appendTail(sb);
                s = sb.toString();
            }
            if (values) {
                // Both the empty and the bodied <id> form become a plain id item.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<id name=\"([^\"]+)\">[^<]*</id>", "<item type=\"id\" name=\"$1\"/>");
                // A percentage dimension becomes a fraction item, e.g. <dimen name="w">50%</dimen>
                // becomes <item type="dimen" format="fraction" name="w">50%</item>.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                s = rewriteStyleableAttrs(s);
                s = dropNewStyleItems(s);
            } else {
                // An @+id reference makes aapt create the id on first use instead of needing it
                // declared elsewhere.
                s = s.replace("\"@id/", "\"@+id/");
                s = dropNewXmlAttrs(s);
            }
            // Runs on every XML file, after the rewrites for its kind.
            s = replaceNewFrameworkRefs(s, values);
            Files.writeString(d, s);
        }
    }

    /** In declare-styleable: android:X -> no format; android:X newer than API 29 -> local attr android_X. */
    static String rewriteStyleableAttrs(String s) {
        // Removing the format leaves the android: attribute referenced by name only.
        s = s.replaceAll("<attr format=\"([^\"]*)\" name=\"android:", "<attr name=\"android:");
        // Matches a self-closed attr or one with a body such as enum or flag children; either way
        // it is replaced by a bare reference, so the body is dropped.
        Matcher m = Pattern.compile("<attr name=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL).matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String n = m.group(1);
            String rep;
            if (fwHas("attr", n)) rep = "<attr name=\"android:" + n + "\"/>";
            else {
                // Recorded so writeExtraAttrs declares android_X; the styleable then refers to
                // that local attribute.
                extraAttrs.add(n);
                rep = "<attr name=\"android_" + n + "\"/>";
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String dropNewStyleItems(String s) {
        // A style item setting an attribute the framework lacks is removed whole; known ones are
        // kept as written.
        Matcher m = Pattern.compile("<item name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>[^<]*</item>)").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fwHas("attr", m.group(1)) ? m.group() : ""));
        m.appendTail(sb);
        return sb.toString();
    }

    static String dropNewXmlAttrs(String s) {
        // Each android:X="..." attribute is kept only if the framework has X; the whitespace
        // before it is removed with it.
        Matcher m = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fwHas("attr", m.group(1)) ? m.group() : ""));
        m.appendTail(sb);
        return sb.toString();
    }

    static String replaceNewFrameworkRefs(String s, boolean values) {
        // Covers @android:type/name and ?android:name, and a reference without a type counts as an
        // attribute. Example: "@android:color/X" missing from the framework becomes "#ff808080", a
        // missing dimen becomes "0dp", and anything else becomes "@null".
        Matcher m = Pattern.compile("([@?])android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String type = m.group(2) == null ? "attr" : m.group(2);
            String rep = m.group();
            if (!fwHas(type, m.group(3)) && !type.equals("id")) {
                switch (type) {
                    case "color": rep = "#ff808080"; break;
                    case "dimen": rep = "0dp"; break;
                    case "attr": rep = "@null"; break;
                    default: rep = "@null";
                }
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * The file lives in extra-res, which aapt reads as its own -S directory; the broad format
     * accepts any kind of value a rewritten resource assigns.
     */
    static void writeExtraAttrs() throws IOException {
        Path f = target.resolve("extra-res/values/attrs.xml");
        Files.createDirectories(f.getParent());
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String a : extraAttrs) sb.append("    <attr name=\"android_").append(a).append("\" format=\"reference|string|color|dimension|float|integer|boolean\"/>\n");
        sb.append("</resources>\n");
        Files.writeString(f, sb.toString());
    }

    static void aapt(List<Path> resDirs, Set<String> pkgs) throws Exception {
        // This copy is the path test_config.properties gives as the merged manifest.
        Path man = target.resolve("manifest/AndroidManifest.xml");
        Files.createDirectories(man.getParent());
        Files.copy(base.resolve("src/main/AndroidManifest.xml"), man, StandardCopyOption.REPLACE_EXISTING);
        Path gen = target.resolve("generated-sources/r");
        // The R output directory is emptied first, so R classes of packages no longer listed do
        // not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m writes R under package directories inside -J; -F writes the linked resource package
        // that Robolectric later loads.
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", man.toString(), "-I", FW, "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // extra-res always follows the app resources and precedes the AAR directories, which come
        // in the order of the AAR list.
        cmd.add("-S"); cmd.add(target.resolve("extra-res").toString());
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // Colon-joined, e.g. "answer.king.dr.base:answer.king.dr.common:...", so an R class is
        // generated for each package besides the manifest's own.
        cmd.add("--extra-packages");
        cmd.add(String.join(":", pkgs));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // On failure the tool's whole output goes to stderr and the exception fails the build
        // step.
        if (rc != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed: " + rc);
        }
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            ZipEntry e;
            while ((e = zin.getNextEntry()) != null) {
                // Entries whose normalized path would land outside the destination are skipped.
                Path d = to.resolve(e.getName()).normalize();
                // Module descriptors and versioned class variants are skipped, so the class
                // directory receives only the base classes.
                if (!d.startsWith(to) || e.getName().endsWith("module-info.class") || e.getName().startsWith("META-INF/versions")) continue;
                if (e.isDirectory()) { Files.createDirectories(d); continue; }
                Files.createDirectories(d.getParent());
                // Copies only the current entry's bytes; the stream stays open for the next entry.
                Files.copy(zin, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order visits children before their parent, so each directory is empty when its
        // turn comes.
        Files.walk(p).sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
    }
}
