// AndroidPrep.java - Android resource/AAR preparation for a Maven + Robolectric build without AGP.
// Run by exec-maven-plugin in generate-sources as a JDK single-file program:
//   java build/AndroidPrep.java key=value ...
// Keys (all paths absolute or relative to the working directory):
//   aars=         dir written by dependency:copy-dependencies (includeTypes=aar, useSubDirectoryPerScope)
//   work=         scratch dir (target/android)
//   aarClasses=   dir receiving the classes of compile/runtime-scope AARs (classes.jar + libs/*.jar)
//   aarTestClasses= dir receiving the classes of test-scope AARs
//   testClasses=  test output dir (target/test-classes): com/android/tools/test_config.properties
//   gen=          dir for the generated R.java files (added as a source root by build-helper)
//   manifest=     the app's AndroidManifest.xml        res= the app's res dir (may be absent)
//   assets=       the app's assets dir (may be absent)
//   androidAll=   the android-all jar (the compile-time and Robolectric runtime framework)
//   frameworkRes= framework-res.apk given to aapt -I (Debian's API 29 one)
//   aapt=         aapt (v1) executable                 skipRPackages= comma list of library packages whose
//                                                      R is hand-kept in src (no R is generated for them)
//   src=          the Java source root holding those hand-kept R.java files (they are checked against
//                 the resource table and against the library's R.txt; the build fails on a mismatch)
//   sources=      comma list of source roots (src/main/java, stubs/...) copied together to srcOut= for kotlinc/javac
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
  /**
   * Parsed command-line options, read through p() for paths and getOrDefault for the aapt
   * executable and skipRPackages; a key given twice keeps its last value.
   */
  static final Map<String, String> opt = new HashMap<>();
  /**
   * A relative option value is resolved against the working directory, then normalized, so every
   * path in the rest of the program is absolute.
   */
  static Path p(String key) { return Paths.get(opt.get(key)).toAbsolutePath().normalize(); }

  public static void main(String[] args) throws Exception {
    // Splits at the first '=' only, so a value may itself contain '='; for example
    // "skipRPackages=a.b,c.d" stores key skipRPackages with value "a.b,c.d".
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    long t0 = System.currentTimeMillis();
    Path work = p("work");
    Files.createDirectories(work);
    // Copying the sources does not depend on any later step, so it runs first and only when
    // sources= is given.
    if (opt.containsKey("sources")) copySources();

    // 1. Unpack AARs into work/aars/<name>/, their classes into aarClasses / aarTestClasses
    List<Aar> aars = new ArrayList<>();
    try (Stream<Path> s = Files.walk(p("aars"))) {
      // Sorting fixes the AAR order, which decides the order of the res dirs passed to aapt and
      // which AAR's asset wins when two share a path.
      for (Path f : s.filter(x -> x.toString().endsWith(".aar")).sorted().collect(Collectors.toList())) {
        // With one subdirectory per scope, the parent folder names the scope; for example
        // aars/test/x.aar is test-only, while any other scope (compile, runtime, ...) counts as
        // main.
        String scope = f.getParent().getFileName().toString();
        aars.add(unpack(f, !scope.equals("test"), work));
      }
    }
    // Only main AARs contribute resources, assets and generated R classes; test AARs only get
    // their classes extracted in unpack.
    List<Aar> main = aars.stream().filter(a -> a.main).collect(Collectors.toList());

    // 2. Make AAR resources (written for aapt2) digestible for aapt v1
    Path resOut = work.resolve("res");
    // The aapt-ready copies are rebuilt from scratch on every run, so resources removed from the
    // sources do not linger.
    deleteTree(resOut);
    // One macro map is shared by all res dirs, because a file in one library may reference a macro
    // defined in another; a later definition of the same name overwrites an earlier one.
    Map<String, String> macros = new HashMap<>();
    List<Path> resDirs = new ArrayList<>();
    Path appRes = opt.containsKey("res") ? p("res") : null;
    // The app's res dir goes first, so it becomes fixedDirs index 0, which pinAllTypes relies on;
    // aapt gives earlier -S dirs precedence, so app resources win over library ones.
    if (appRes != null && Files.isDirectory(appRes)) resDirs.add(appRes);
    for (Aar a : main) if (Files.isDirectory(a.dir.resolve("res"))) resDirs.add(a.dir.resolve("res"));
    // All macros are collected before any fixRes call, since expansion in one dir may need
    // definitions from any other.
    for (Path r : resDirs) collectMacros(r, macros);
    List<Path> fixedDirs = new ArrayList<>();
    int n = 0;
    for (Path r : resDirs) {
      // Numbered targets (000, 001, ...) keep each copy in its own directory even though every
      // library dir is simply called "res".
      Path dst = resOut.resolve(String.format("%03d", n++));
      fixRes(r, dst, macros);
      fixedDirs.add(dst);
    }

    // 2b. aapt v1 aborts ("First type is not attr!") unless attr is type 0x01 or slot 0x01 stays empty.
    //     If the app pins ids with public.xml (e.g. attr 0x7f04....), pin every other type too.
    if (appRes != null && Files.isDirectory(appRes)) pinAllTypes(fixedDirs.get(0), fixedDirs);

    // 3. Framework supplement: framework resources newer than the API-29 framework-res.apk
    Path supplement = buildFrameworkSupplement(work);

    // 4. aapt package: resources.ap_ (resources.arsc + compiled manifest + res/) + the app R.java + R.txt
    String appPkg = manifestPackage(Files.readString(p("manifest")));
    // An empty or absent skipRPackages yields the set {""}; checkHandKeptR skips that empty entry.
    // The TreeSet keeps messages in sorted order.
    Set<String> skip = new TreeSet<>(Arrays.asList(opt.getOrDefault("skipRPackages", "").split(",")));
    Set<String> libPkgs = new TreeSet<>();
    // A library gets a generated R only if it is a main AAR with a non-empty R.txt, is not
    // hand-kept and is not the app package, whose R aapt writes itself via -J; AARs sharing a
    // package collapse into one entry.
    for (Aar a : main) if (a.hasResources && !skip.contains(a.pkg) && !a.pkg.equals(appPkg)) libPkgs.add(a.pkg);
    Path assets = work.resolve("assets");
    deleteTree(assets);
    Files.createDirectories(assets);
    // copyTree with overwrite=false keeps the first copy of each path, so app assets win over
    // library assets, and earlier AARs in sorted order win over later ones.
    if (opt.containsKey("assets") && Files.isDirectory(p("assets"))) copyTree(p("assets"), assets, false);
    for (Aar a : main) if (Files.isDirectory(a.dir.resolve("assets"))) copyTree(a.dir.resolve("assets"), assets, false);
    Path gen = p("gen");
    // gen is cleared so that R.java files of packages no longer in the list do not survive into
    // compilation.
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = work.resolve("resources.ap_");
    // Two -I packages are given: framework-res plus the supplement built below. -m creates package
    // directories under -J, and --output-text-symbols writes work/R.txt, which
    // writeLibraryRClasses and checkHandKeptR then read.
    List<String> cmd = new ArrayList<>(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-m",
        "--auto-add-overlay", "-M", p("manifest").toString(),
        "-I", p("frameworkRes").toString(), "-I", supplement.toString(),
        "-A", assets.toString(), "-J", gen.toString(), "-F", apk.toString(),
        "--output-text-symbols", work.toString()));
    // One -S per fixed dir, in fixedDirs order (app first, then main AARs in sorted order).
    for (Path d : fixedDirs) { cmd.add("-S"); cmd.add(d.toString()); }
    // run throws on a non-zero exit, so the steps below can assume R.txt and resources.ap_ exist.
    run(cmd, work.resolve("aapt-package.log"));
    // library R classes, AGP style: each library package gets an R with exactly the symbols of its
    // own R.txt, valued from the app's table (aapt --extra-packages would copy all ~7k symbols
    // into every package, which makes kotlinc/javac much slower)
    writeLibraryRClasses(work.resolve("R.txt"), main, libPkgs, gen);
    // Runs only when src= is given, and only after aapt has written the R.txt it checks against.
    if (opt.containsKey("src")) checkHandKeptR(work.resolve("R.txt"), skip, main);

    // 5. Tell Robolectric where things are (what AGP writes for unitTests.includeAndroidResources)
    Path cfg = p("testClasses").resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", p("manifest").toString());
    props.setProperty("android_resource_apk", apk.toString());
    props.setProperty("android_merged_assets", assets.toString());
    props.setProperty("android_custom_package", appPkg);
    // Properties.store escapes the values and adds a timestamp line after the given comment.
    try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "generated by AndroidPrep.java"); }

    // One summary line; the elapsed time covers unpacking, the resource fixes, aapt and the
    // checks.
    System.out.printf("[AndroidPrep] %d AARs (%d main), %d res dirs, R for %s + %d library packages, %d ms%n",
        aars.size(), main.size(), fixedDirs.size(), appPkg, libPkgs.size(), System.currentTimeMillis() - t0);
  }

  // ---------------------------------------------------------------- sources
  static void copySources() throws IOException {
    // Each entry of sources= is resolved against the working directory.
    Path base = Paths.get("").toAbsolutePath();
    Path out = p("srcOut");
    // The output tree is rebuilt on each run, so files deleted from a source root also disappear
    // from srcOut.
    deleteTree(out);
    int n = 0;
    // Roots that are not directories are skipped silently, and a file from a later root replaces
    // one with the same relative path from an earlier root.
    for (String root : opt.get("sources").split(",")) {
      Path r = base.resolve(root).normalize();
      if (!Files.isDirectory(r)) continue;
      try (Stream<Path> s = Files.walk(r)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          // Paths are taken relative to their own root, so all roots merge into one package tree.
          Path o = out.resolve(r.relativize(f).toString());
          Files.createDirectories(o.getParent());
          Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
          n++;
        }
      }
    }
    System.out.printf("[AndroidPrep] %d source files to %s%n", n, out);
  }

  // ---------------------------------------------------------------- AARs
  static class Aar { Path dir; String pkg; boolean main; boolean hasResources; }

  /**
   * Uses two independent stamps: work/aars/<name>/.unpacked is redone whenever the AAR is newer,
   * while the classes stamp under classesOut only checks existence, so classes are extracted once
   * per AAR file name until that dir is cleaned.
   */
  static Aar unpack(Path aarFile, boolean main, Path work) throws IOException {
    String name = aarFile.getFileName().toString().replaceAll("\\.aar$", "");
    Aar a = new Aar();
    a.main = main;
    a.dir = work.resolve("aars").resolve(name);
    Path stamp = a.dir.resolve(".unpacked");
    Path classesOut = main ? p("aarClasses") : p("aarTestClasses");
    Path classesStamp = classesOut.resolve(".stamps/" + name);
    // Re-unpacks when the stamp is missing or older than the AAR's modification time.
    if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aarFile)) < 0) {
      // The old tree is removed so that entries dropped from a newer AAR do not remain.
      deleteTree(a.dir);
      Files.createDirectories(a.dir);
      try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aarFile))) {
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
          if (e.isDirectory() || e.getName().contains("..")) continue;
          Path out = a.dir.resolve(e.getName());
          Files.createDirectories(out.getParent());
          Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
      // The stamp is written only after every entry has been copied, so an unpack interrupted
      // midway is redone on the next run.
      Files.writeString(stamp, "");
    }
    if (!Files.exists(classesStamp)) {
      List<Path> jars = new ArrayList<>();
      if (Files.exists(a.dir.resolve("classes.jar"))) jars.add(a.dir.resolve("classes.jar"));
      if (Files.isDirectory(a.dir.resolve("libs")))
        try (Stream<Path> s = Files.list(a.dir.resolve("libs"))) {
          // Jars in libs/ are taken in name order after classes.jar; a later jar overwrites
          // same-named class files of earlier ones in classesOut.
          s.filter(x -> x.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      for (Path jar : jars) extractClasses(jar, classesOut);
      Files.createDirectories(classesStamp.getParent());
      Files.writeString(classesStamp, "");
    }
    // Every AAR must contain an AndroidManifest.xml with a package attribute; otherwise reading it
    // or manifestPackage throws and the build stops.
    a.pkg = manifestPackage(Files.readString(a.dir.resolve("AndroidManifest.xml")));
    Path rtxt = a.dir.resolve("R.txt");
    // An empty R.txt counts as having no resources, so no library R is generated for that package.
    a.hasResources = Files.exists(rtxt) && Files.size(rtxt) > 0;
    return a;
  }

  /**
   * Merges all jars into one directory, dropping module descriptors, the jar manifest and
   * signature files (.SF/.RSA/.DSA/.EC), which are per-jar metadata rather than classes.
   */
  static void extractClasses(Path jar, Path out) throws IOException {
    try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory() || n.contains("..") || n.equals("module-info.class") || n.endsWith("/module-info.class")
            || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
        Path o = out.resolve(n);
        Files.createDirectories(o.getParent());
        Files.copy(zin, o, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /**
   * A regex rather than an XML parse: it finds the first manifest tag and its double-quoted
   * package attribute, even on a later line; for example <manifest xmlns:android="..."
   * package="a.b"> gives "a.b".
   */
  static String manifestPackage(String xml) {
    Matcher m = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(xml);
    if (!m.find()) throw new IllegalStateException("no package in manifest");
    return m.group(1);
  }

  // ---------------------------------------------------------------- resource fixes for aapt v1
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  /**
   * Macro names may contain letters, digits, underscores and dots.
   */
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * Matches both <id name="x"/> and an empty-bodied <id name="x"></id>.
   */
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
  /**
   * Matches the whole opening tag of an attr whose name starts with "android:", so that FORMAT can
   * strip its format attributes.
   */
  static final Pattern ANDROID_ATTR_DECL = Pattern.compile("<attr\\b[^>]*\\bname=\"android:[^\"]+\"[^>]*>");
  static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
  /**
   * Accepts only a bare number or percentage; for example <dimen name="x">50%</dimen> becomes
   * <item name="x" type="dimen" format="fraction">50%</item>.
   */
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");

  /**
   * Only .xml files directly inside values* folders are scanned; each macro body is trimmed, and a
   * later file overwrites an earlier one with the same name.
   */
  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : s.filter(x -> x.getParent().getFileName().toString().startsWith("values")
          && x.toString().endsWith(".xml")).collect(Collectors.toList())) {
        Matcher m = MACRO.matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  static String expandMacros(String s, Map<String, String> macros, int depth) {
    if (depth > 20 || !s.contains("@macro/")) return s;
    Matcher m = MACRO_REF.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String v = macros.get(m.group(1));
      if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
      // quoteReplacement keeps any '$' or '\' in a macro value literal.
      m.appendReplacement(sb, Matcher.quoteReplacement(expandMacros(v, macros, depth + 1)));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  /**
   * Copies one res dir into dst, rewriting XML for aapt v1; navAliases collects one alias file
   * body per values qualifier, kept in a TreeMap for stable output.
   */
  static void fixRes(Path src, Path dst, Map<String, String> macros) throws IOException {
    Map<String, StringBuilder> navAliases = new TreeMap<>();
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path o = dst.resolve(src.relativize(f).toString());
        String dir = f.getParent().getFileName().toString();
        // Matches navigation folders with or without qualifiers; for example "navigation-land"
        // gives q = "-land".
        Matcher nav = Pattern.compile("navigation(-.+)?").matcher(dir);
        if (nav.matches() && f.toString().endsWith(".xml")) {
          // aapt v1 has no "navigation" resource type: compile the graph as res/xml and declare
          // <item type="navigation" name="x">@xml/navigation__x</item> so R.navigation.x still exists
          String q = nav.group(1) == null ? "" : nav.group(1);
          String name = f.getFileName().toString().replaceAll("\\.xml$", "");
          // Example: res/navigation-land/main.xml is written to xml-land/navigation__main.xml, and
          // its alias goes into values-land.
          o = dst.resolve("xml" + q).resolve("navigation__" + name + ".xml");
          navAliases.computeIfAbsent("values" + q, k -> new StringBuilder())
              .append("  <item type=\"navigation\" name=\"").append(name)
              .append("\">@xml/navigation__").append(name).append("</item>\n");
        }
        Files.createDirectories(o.getParent());
        // Non-XML files such as PNGs are copied byte for byte, with no rewriting.
        if (!f.toString().endsWith(".xml")) { Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING); continue; }
        String x = Files.readString(f, StandardCharsets.UTF_8);
        String y = x;
        // Values files and all other XML get different rewrites, because tags like <macro>, <id>
        // and <dimen> appear only in values files.
        if (dir.startsWith("values")) {
          y = MACRO.matcher(y).replaceAll("");                                  // aapt2-only <macro>
          y = ID_TAG.matcher(y).replaceAll("<item type=\"id\" name=\"$1\"/>");  // <id name=".."/>
          y = replaceAll(ANDROID_ATTR_DECL, y, m -> FORMAT.matcher(m).replaceAll("")); // no re-typing android: attrs
          y = FRACTION_DIMEN.matcher(y).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        } else {
          // Only values that begin with @id/ right after a quote are changed, turning every such
          // reference into a declaration.
          y = y.replace("\"@id/", "\"@+id/");   // aapt v1 cannot forward-reference ids in one file
        }
        // Expansion runs last and covers every XML file; in values files the <macro> definitions
        // themselves were already removed above.
        y = expandMacros(y, macros, 0);
        Files.writeString(o, y, StandardCharsets.UTF_8);
      }
    }
    // Alias files are written only after the walk, once every graph for a given qualifier has been
    // seen.
    for (Map.Entry<String, StringBuilder> e : navAliases.entrySet()) {
      Path o = dst.resolve(e.getKey()).resolve("navigation_aliases__generated.xml");
      Files.createDirectories(o.getParent());
      Files.writeString(o, "<resources>\n" + e.getValue() + "</resources>\n");
    }
  }

  /**
   * Expects the attributes in type, name, id order and a full 8-digit id; for example 0x7f040000
   * gives group 3 "7f040000".
   */
  static final Pattern PUBLIC = Pattern.compile("<public\\s+type=\"([^\"]+)\"\\s+name=\"([^\"]+)\"\\s+id=\"0x([0-9a-fA-F]{8})\"");
  /**
   * The lookahead requires the tag name to end, so "<string-array" is not read as "string", and
   * "<stringx" is not matched at all; group 2 holds the tag's attributes.
   */
  static final Pattern VALUE_TAG = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|bool|integer|fraction|drawable|array|plurals|item|attr)(?=[\\s>/])([^>]*)>");
  static final Pattern NAME_ATTR = Pattern.compile("\\bname=\"([^\"]+)\"");
  static final Pattern TYPE_ATTR = Pattern.compile("\\btype=\"([^\"]+)\"");
  /**
   * Finds id declarations in any XML, including the references fixRes has already rewritten to
   * @+id/.
   */
  static final Pattern PLUS_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

  /**
   * Records every resource type in all fixed dirs with its smallest name, and the type ids the app
   * pins in its public.xml. It then writes a public entry with id 0x7fTT0000 for each unpinned
   * type into the app's fixed copy.
   */
  static void pinAllTypes(Path appValues, List<Path> dirs) throws IOException {
    Map<String, Integer> pinned = new TreeMap<>();           // type -> type id pinned by the app
    Map<String, String> firstName = new TreeMap<>();         // type -> smallest resource name
    for (Path d : dirs) {
      try (Stream<Path> s = Files.walk(d)) {
        for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          String dir = f.getParent().getFileName().toString();
          // The type is the folder name before the first '-'; for example drawable-hdpi gives
          // drawable, and values-v21 gives values.
          String type = dir.split("-")[0];
          String text = f.toString().endsWith(".xml") ? Files.readString(f) : "";
          if (!type.equals("values")) {
            // Removes the extension, including the nine-patch ".9"; for example btn.9.png gives
            // btn.
            String name = f.getFileName().toString().replaceAll("(\\.9)?\\.[^.]+$", "");
            // Keeps the lexicographically smallest name per type, so the chosen name does not
            // depend on walk order.
            firstName.merge(type, name, (a, b) -> a.compareTo(b) <= 0 ? a : b);
          } else {
            Matcher m = VALUE_TAG.matcher(text);
            while (m.find()) {
              Matcher n = NAME_ATTR.matcher(m.group(2));
              if (!n.find() || n.group(1).startsWith("android:")) continue;
              String t = m.group(1);
              // string-array, integer-array and array all count as the array type.
              if (t.endsWith("array")) t = "array";
              // An <item> counts only if it carries type=; for example, <item name="x"> inside a
              // style is skipped, while <item type="id" name="y"/> counts as id.
              if (t.equals("item")) { Matcher ty = TYPE_ATTR.matcher(m.group(2)); if (!ty.find()) continue; t = ty.group(1); }
              firstName.merge(t, n.group(1), (a, b) -> a.compareTo(b) <= 0 ? a : b);
            }
            // Pins are read only from the app's own fixed copy, which is index 0.
            if (d.equals(appValues)) {
              Matcher p = PUBLIC.matcher(text);
              while (p.find()) pinned.put(p.group(1), Integer.parseInt(p.group(3).substring(2, 4), 16));
            }
          }
          // Every file contributes its @+id/ names to the id type, whatever folder it is in.
          Matcher id = PLUS_ID.matcher(text);
          while (id.find()) firstName.merge("id", id.group(1), (a, b) -> a.compareTo(b) <= 0 ? a : b);
        }
      }
    }
    // Without app pins, aapt's own numbering stands and no file is written.
    if (pinned.isEmpty()) return;
    // aapt2-like numbering (types sorted by name, 0x01..), except that 0x01 stays empty and pinned ids win
    List<String> types = new ArrayList<>(firstName.keySet());
    // Slot 1 is reserved alongside the pinned ids, which is what aapt v1 needs when attr is not
    // type 1.
    Set<Integer> taken = new HashSet<>(pinned.values());
    taken.add(1);
    Map<String, Integer> ids = new TreeMap<>(pinned);
    List<String> moved = new ArrayList<>();
    // The type at sorted index i wants id i+1. Example: types [anim, attr, color, drawable, id]
    // with attr pinned to 4: anim (1 taken) moves, color gets 3, drawable (4 taken) moves, id gets
    // 5.
    for (int i = 0; i < types.size(); i++) {
      String t = types.get(i);
      if (ids.containsKey(t)) continue;
      if (taken.contains(i + 1)) { moved.add(t); continue; }
      ids.put(t, i + 1); taken.add(i + 1);
    }
    int next = 2;
    // Moved types fill the lowest free ids from 2 upward; in the example above, anim gets 2 and
    // drawable gets 6.
    for (String t : moved) { while (taken.contains(next)) next++; ids.put(t, next); taken.add(next); }
    StringBuilder sb = new StringBuilder("<resources>\n");
    for (Map.Entry<String, Integer> e : ids.entrySet()) {
      // Pinned types are skipped because the app's public.xml already declares them.
      if (pinned.containsKey(e.getKey())) continue;
      sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>%n",
          e.getKey(), firstName.get(e.getKey()), e.getValue()));
    }
    sb.append("</resources>\n");
    Files.createDirectories(appValues.resolve("values"));
    // Written into the app's fixed copy, not the source res dir.
    Files.writeString(appValues.resolve("values/public_types__generated.xml"), sb);
    System.out.println("[AndroidPrep] resource type ids: " + ids);
  }

  /**
   * Library R values are taken from the app's table, so every library R agrees with the ids in
   * resources.ap_.
   */
  static void writeLibraryRClasses(Path appRtxt, List<Aar> libs, Set<String> pkgs, Path gen) throws IOException {
    Map<String, String[]> app = new HashMap<>();   // "class/name" -> {javaType, value}
    for (String l : Files.readAllLines(appRtxt)) {
      // R.txt lines look like "int attr foo 0x7f040001" or "int[] styleable Foo { 0x7f040001,
      // 0x7f040002 }"; a limit of 4 keeps the whole array text in field 3.
      String[] f = l.split(" ", 4);
      if (f.length == 4) app.put(f[1] + "/" + f[2], new String[] {f[0], f[3]});
    }
    // Maps package to R subclass to field to {javaType, value}; the TreeMaps give sorted, stable
    // output.
    Map<String, Map<String, TreeMap<String, String[]>>> byPkg = new TreeMap<>();
    List<String> missing = new ArrayList<>();
    for (Aar a : libs) {
      // Two AARs with the same package merge into one R class.
      if (!pkgs.contains(a.pkg)) continue;
      Map<String, TreeMap<String, String[]>> classes = byPkg.computeIfAbsent(a.pkg, k -> new TreeMap<>());
      for (String l : Files.readAllLines(a.dir.resolve("R.txt"))) {
        String[] f = l.split(" ", 4);
        // Lines with fewer than four fields are ignored.
        if (f.length < 4) continue;
        String[] v = app.get(f[1] + "/" + f[2]);
        // Symbols absent from the app table are reported below and left out of the R class.
        if (v == null) { missing.add(a.pkg + ".R." + f[1] + "." + f[2]); continue; }
        classes.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], v);
      }
    }
    // stale transitive symbols (a library's R.txt built against older deps, e.g. constraintlayout 2.1.4 ->
    // abc_ic_star_black_16dp that appcompat 1.7.0 no longer has) are dropped, as AGP does
    if (!missing.isEmpty())
      System.out.println("[AndroidPrep] " + missing.size() + " library R.txt symbols not in the app table (dropped), e.g. "
          + missing.subList(0, Math.min(3, missing.size())));
    // Writes one R.java per package at gen/<package path>/R.java.
    for (Map.Entry<String, Map<String, TreeMap<String, String[]>>> p : byPkg.entrySet()) {
      StringBuilder sb = new StringBuilder("/* AUTO-GENERATED by AndroidPrep.java from the library's R.txt. */\n");
      sb.append("package ").append(p.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, TreeMap<String, String[]>> c : p.getValue().entrySet()) {
        sb.append("  public static final class ").append(c.getKey()).append(" {\n    private ").append(c.getKey()).append("() {}\n");
        for (Map.Entry<String, String[]> e : c.getValue().entrySet()) {
          String[] v = e.getValue();
          // An array value is already in braces, so the example above becomes "public static final
          // int[] Foo = new int[] { 0x7f040001, 0x7f040002 };".
          sb.append("    public static final ").append(v[0]).append(' ').append(e.getKey()).append(" = ")
            .append(v[0].equals("int[]") ? "new int[] " + v[1] : v[1]).append(";\n");
        }
        sb.append("  }\n");
      }
      sb.append("}\n");
      Path out = gen.resolve(p.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, sb);
    }
  }

  // The hand-kept R classes (skipRPackages) must agree with the table aapt produced (public.xml), and
  // must declare every symbol of their library's R.txt (else NoSuchFieldError at run time).
  static void checkHandKeptR(Path appRtxt, Set<String> pkgs, List<Aar> libs) throws IOException {
    // Maps "class/name" to the trimmed value text from the app's table.
    Map<String, String> app = new HashMap<>();
    for (String l : Files.readAllLines(appRtxt)) {
      String[] f = l.split(" ", 4);
      if (f.length == 4) app.put(f[1] + "/" + f[2], f[3].trim());
    }
    List<String> problems = new ArrayList<>();
    // A class body is taken as the text between its opening brace and its private constructor at
    // four-space indent, so only declarations placed before that constructor are checked.
    Pattern cls = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n    private \\1\\(\\)", Pattern.DOTALL);
    // Matches non-final declarations such as "public static int foo;"; their values are read from
    // separate assignment lines.
    Pattern field = Pattern.compile("public static int(\\[\\])? (\\w+);");
    // Matches only decimal assignments at the start of a line, such as "    foo = 2130968577;".
    Pattern value = Pattern.compile("(?m)^\\s+(\\w+) = (-?\\d+);");
    Pattern array = Pattern.compile("(?m)^\\s+(\\w+) = new int\\[\\] \\{([^}]*)\\};");
    for (String pkg : pkgs) {
      // Skips the empty entry produced when skipRPackages is empty.
      if (pkg.isEmpty()) continue;
      Path src = p("src").resolve(pkg.replace('.', '/')).resolve("R.java");
      // A missing file is recorded and checking continues, so every problem is reported together.
      if (!Files.exists(src)) { problems.add(src + " does not exist"); continue; }
      Set<String> declared = new HashSet<>();
      Matcher c = cls.matcher(Files.readString(src));
      while (c.find()) {
        // k is the R subclass name, such as attr or styleable.
        String k = c.group(1), body = c.group(2);
        Matcher f = field.matcher(body);
        while (f.find()) declared.add(k + "/" + f.group(2));
        Map<String, String> vals = new HashMap<>();
        Matcher v = value.matcher(body);
        while (v.find()) vals.put(v.group(1), v.group(2));
        Matcher a = array.matcher(body);
        while (a.find()) vals.put(a.group(1), a.group(2));
        for (Map.Entry<String, String> e : vals.entrySet()) {
          String want = app.get(k + "/" + e.getKey());
          List<Long> mine = new ArrayList<>(), table = new ArrayList<>();
          // Long.decode accepts decimal, hex and negative numbers, and the mask makes the
          // comparison unsigned; for example "2130968577" and 0x7f040001 compare equal, and so do
          // "-1" and 0xffffffff.
          for (String x : e.getValue().split("[,\\s]+")) if (!x.isEmpty()) mine.add(Long.decode(x) & 0xffffffffL);
          // If the table lacks the symbol, the list stays empty, so any assigned value shows up as
          // a mismatch.
          if (want != null) for (String x : want.replaceAll("[{}]", " ").split("[,\\s]+")) if (!x.isEmpty()) table.add(Long.decode(x) & 0xffffffffL);
          // List comparison, so element order matters for styleable arrays.
          if (!mine.equals(table)) problems.add(pkg + ".R." + k + "." + e.getKey() + " = " + e.getValue().trim() + " but the table says " + want);
        }
      }
      // Every symbol in the R.txt of each AAR with this package must be declared, even if no value
      // is assigned to it.
      for (Aar lib : libs) {
        if (!lib.pkg.equals(pkg)) continue;
        for (String l : Files.readAllLines(lib.dir.resolve("R.txt"))) {
          String[] f = l.split(" ", 4);
          if (f.length == 4 && !declared.contains(f[1] + "/" + f[2]))
            problems.add(pkg + ".R lacks " + f[1] + "." + f[2] + " (in " + lib.dir.getFileName() + "/R.txt)");
        }
      }
    }
    // All problems are collected first and then reported in a single exception that fails the
    // build.
    if (!problems.isEmpty())
      throw new IllegalStateException("hand-kept R classes disagree with the resources:\n  " + String.join("\n  ", problems));
    System.out.println("[AndroidPrep] hand-kept R classes of " + pkgs + " match the resource table");
  }

  /**
   * Lets a lambda compute each replacement in replaceAll.
   */
  interface Fn { String apply(String s); }
  /**
   * Like Matcher.replaceAll but with a function applied to each match; quoteReplacement keeps '$'
   * and '\' in the result literal.
   */
  static String replaceAll(Pattern p, String s, Fn fn) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(fn.apply(m.group())));
    m.appendTail(sb);
    return sb.toString();
  }

  // ---------------------------------------------------------------- framework supplement
  // aapt v1 only reads the API-29 framework-res.apk. Public framework resources added later (e.g.
  // android:attr/lStar, android:color/system_neutral1_600) are declared in a small extra "android"
  // package (package id 0x01, built with aapt -x) whose ids are pinned with public.xml to the values
  // of android.R in the android-all jar that Robolectric runs. aapt merges both -I packages.
  static final List<String> SUPPLEMENT_TYPES = List.of("attr", "bool", "color", "dimen", "drawable",
      "fraction", "id", "integer", "string", "style");

  /**
   * The cache key is the two path strings, so the supplement is rebuilt only when a path changes
   * or the apk or key file is missing.
   */
  static Path buildFrameworkSupplement(Path work) throws Exception {
    Path dir = work.resolve("fw-supplement");
    Path apk = work.resolve("fw-supplement.apk");
    Path androidAll = p("androidAll");
    String key = androidAll + "|" + p("frameworkRes");
    Path stamp = work.resolve("fw-supplement.key");
    if (Files.exists(apk) && Files.exists(stamp) && Files.readString(stamp).equals(key)) return apk;
    // names in the API-29 framework-res.apk
    Set<String> known = new HashSet<>();
    Map<String, Integer> typeIds = new HashMap<>();
    // Dumps the resource table of framework-res to learn which names already exist and each type's
    // id.
    Process pr = new ProcessBuilder(opt.getOrDefault("aapt", "aapt"), "dump", "resources", p("frameworkRes").toString())
        .redirectErrorStream(true).start();
    // Example: "spec resource 0x01010000 android:attr/theme:" gives type byte 01, type attr and
    // name theme.
    Pattern spec = Pattern.compile("spec resource 0x01([0-9a-f]{2})[0-9a-f]{4} android:([a-z]+)/(\\S+):");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) {
        Matcher m = spec.matcher(l);
        if (m.find()) {
          // Dots become underscores so that style names match android.R field names; for example
          // Theme.Material becomes Theme_Material.
          known.add(m.group(2) + "/" + m.group(3).replace('.', '_'));
          // All entries of one type share the same byte, so overwriting the value is harmless.
          typeIds.put(m.group(2), Integer.parseInt(m.group(1), 16));
        }
      }
    }
    // The output is read to the end before waiting, so the child cannot block on a full pipe; the
    // exit code is not checked.
    pr.waitFor();
    StringBuilder pub = new StringBuilder("<resources>\n"), val = new StringBuilder("<resources>\n");
    int count = 0;
    // A null parent limits class lookup to the jar plus bootstrap classes, so android.R comes from
    // android-all.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      for (String type : SUPPLEMENT_TYPES) {
        Class<?> c;
        // Types missing from the jar are skipped.
        try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
        for (Field f : c.getDeclaredFields()) {
          if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
          // Names already in framework-res are left out; only newer ones go into the supplement.
          if (known.contains(type + "/" + f.getName())) continue;
          // Style fields use underscores, while resource names use dots; for example
          // Theme_Material_X becomes Theme.Material.X.
          String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
          int id = f.getInt(null);
          // skip flagged/staged ids living in other type ranges (e.g. 0x01b7....)
          if (typeIds.containsKey(type) && ((id >> 16) & 0xff) != typeIds.get(type)) continue;
          // The public entry pins the exact id from android.R.
          pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
          // Each type gets a minimal placeholder in its own syntax, so aapt accepts the
          // declaration.
          switch (type) {
            case "attr": val.append("  <attr name=\"").append(name).append("\"/>\n"); break;
            case "style": val.append("  <style name=\"").append(name).append("\" parent=\"\"/>\n"); break;
            case "id": val.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n"); break;
            case "color": case "drawable":
              val.append("  <item type=\"").append(type).append("\" name=\"").append(name).append("\">#00000000</item>\n"); break;
            case "dimen": val.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
            case "fraction": val.append("  <fraction name=\"").append(name).append("\">0%</fraction>\n"); break;
            case "string": val.append("  <string name=\"").append(name).append("\"></string>\n"); break;
            case "bool": val.append("  <bool name=\"").append(name).append("\">false</bool>\n"); break;
            case "integer": val.append("  <integer name=\"").append(name).append("\">0</integer>\n"); break;
          }
          count++;
        }
      }
    }
    pub.append("</resources>\n");
    val.append("</resources>\n");
    // Each rebuild starts from an empty dir.
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Files.writeString(dir.resolve("res/values/public.xml"), pub);
    Files.writeString(dir.resolve("res/values/values.xml"), val);
    run(List.of(opt.getOrDefault("aapt", "aapt"), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()), work.resolve("aapt-supplement.log"));
    // The key is written only after aapt succeeds, so a failed build is retried on the next run.
    Files.writeString(stamp, key);
    System.out.println("[AndroidPrep] framework supplement: " + count + " resources newer than " + p("frameworkRes"));
    return apk;
  }

  // ---------------------------------------------------------------- utils
  static void run(List<String> cmd, Path log) throws Exception {
    // stdout and stderr are merged into the log file.
    Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start();
    int rc = pr.waitFor();
    // Drops blank lines and the listed warnings before anything is shown.
    List<String> lines = Files.readAllLines(log).stream()
        // noise caused by the two "android" packages (framework-res + supplement) sharing id 0x01
        .filter(l -> !l.isBlank() && !l.contains("ResTable_typeSpec entry count inconsistent")
            && !l.matches(".*For resource 0x01[0-9a-f]+, entry index\\(\\d+\\) is beyond type entryCount.*")
            && !l.matches(".*Entry identifier 0x[0-9a-f]+ is larger than entry count 0x[0-9a-f]+.*")
            && !l.matches("warning: Package not found for resource #01[0-9a-f]+"))
        .collect(Collectors.toList());
    // On failure, the remaining lines go to stderr and the exception names the command and the log
    // path.
    if (rc != 0) {
      lines.forEach(System.err::println);
      throw new IllegalStateException("command failed (" + rc + "): " + String.join(" ", cmd) + "\nlog: " + log);
    }
    // On success, at most 50 remaining lines are echoed.
    lines.stream().limit(50).forEach(l -> System.out.println("[aapt] " + l));
  }

  /**
   * With overwrite false an existing target is kept, so the first source copied into dst wins.
   */
  static void copyTree(Path src, Path dst, boolean overwrite) throws IOException {
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path o = dst.resolve(src.relativize(f).toString());
        if (Files.exists(o) && !overwrite) continue;
        Files.createDirectories(o.getParent());
        Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /**
   * Does nothing for a missing path.
   */
  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      // Reverse order puts children before their parents (a/b/c, then a/b, then a), so each
      // directory is empty when it is deleted.
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
