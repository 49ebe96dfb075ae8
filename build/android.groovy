// The Android part of the build, run by gmavenplus-plugin (goal execute) in phase generate-sources.
//  0. lays out target/app-src: src/main/java less the files on the out-list (property android.outList),
//  1. resolves the AAR/JAR closure of the roots listed in property android.deps (Gradle-like: highest version wins,
//     artifact type taken from the POM's <packaging>, KMP roots follow their -android artifact),
//  2. unpacks every AAR (classes.jar + libs/*.jar go on the compile/test classpath, res/ goes to aapt),
//  3. runs Debian's aapt v1 to produce R.java for the app + every library package and a resource apk,
//  4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AArtifact
import org.eclipse.aether.resolution.*
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def props = new Properties()
props.putAll(project.properties)
props.putAll(session.userProperties)   // -Dandroid.x=... on the command line wins
def log = log
def t0 = System.currentTimeMillis()
File target = new File(project.build.directory)
File work = new File(target, 'android')
work.mkdirs()

RepositorySystem repoSys = session.container.lookup(RepositorySystem)
def rsession = session.repositorySession
def repos = project.remoteProjectRepositories

// ---------------------------------------------------------------- 0. sources less the out-list
// src/main/java -> target/app-src and stubs/ -> target/stubs-src, as links, less the files on the out-list
// (paths under src/main/java, or stubs/...)
Set<String> outList = new File(props['android.outList']).readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
def layOut = { File from, File to, String prefix ->
    to.deleteDir()
    int kept = 0
    if (from.isDirectory()) from.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        String rel = from.toPath().relativize(f.toPath()).toString()
        if (!(f.name.endsWith('.kt') || f.name.endsWith('.java')) || outList.contains(prefix + rel)) return
        File link = new File(to, rel)
        link.parentFile.mkdirs()
        java.nio.file.Files.createSymbolicLink(link.toPath(), f.toPath())
        kept++
    }
    kept
}
int kept = layOut(new File(project.basedir, 'src/main/java'), new File(target, 'app-src'), '')
kept += layOut(new File(project.basedir, 'stubs'), new File(target, 'stubs-src'), 'stubs/')
project.addCompileSourceRoot(new File(target, 'stubs-src').path)
log.info("android: ${kept} source files compiled, ${outList.size()} on the out-list")

def cmpV = { String a, String b -> new ComparableVersion(a).compareTo(new ComparableVersion(b)) }

// ---------------------------------------------------------------- 1. resolution
def split = { String s -> (s ?: '').split(/[\s,]+/).findAll { it } }
List<String> roots = split(props['android.deps'])
Map<String, String> forced = [:]           // g:a -> version
split(props['android.force']).each { def p = it.split(':'); forced[p[0] + ':' + p[1]] = p[2] }
Set<String> excluded = split(props['android.exclude']) as Set   // g:a, or a prefix ending in * (org.jetbrains.compose*)
// g:a already on the normal Maven classpath (declared in <dependencies>) are not added again
// (test-scoped ones, e.g. Robolectric's own androidx deps, are replaced by the resolved version)
Set<String> mavenGA = project.artifacts.findAll { it.scope != 'test' }.collect { it.groupId + ':' + it.artifactId } as Set

def isExcluded = { String ga -> excluded.any { e -> e.endsWith('*') ? ga.startsWith(e[0..-2]) : ga == e } }
def pomCache = [:]
def readPom = { String g, String a, String v ->
    String key = "$g:$a:$v"
    if (!pomCache.containsKey(key)) {
        def req = new ArtifactDescriptorRequest(new AArtifact(g, a, 'pom', v), repos, null)
        def res = repoSys.readArtifactDescriptor(rsession, req)
        def pomFile = repoSys.resolveArtifact(rsession, new ArtifactRequest(new AArtifact(g, a, 'pom', v), repos, null)).artifact.file
        def packaging = (pomFile.text =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/).with { it.find() ? it.group(1) : 'jar' }
        // Gradle "constraints" are published as <dependencyManagement> of same-group siblings (lifecycle, compose...)
        def aligned = res.managedDependencies.findAll { it.artifact.groupId == g }
        pomCache[key] = [deps: res.dependencies, packaging: packaging, androidVariant: null, aligned: aligned]
        // a KMP library whose POM does not point at its Android variant (e.g. coil3): the jar is metadata only
        if (packaging == 'jar' && !res.dependencies.any { it.artifact.artifactId == a + '-android' }) {
            File jar = null
            try { jar = repoSys.resolveArtifact(rsession, new ArtifactRequest(new AArtifact(g, a, 'jar', v), repos, null)).artifact.file } catch (Exception ignored) { }
            boolean metadataOnly = jar != null && new ZipFile(jar).withCloseable { z ->
                z.getEntry('META-INF/kotlin-project-structure-metadata.json') != null && !z.entries().any { it.name.endsWith('.class') } }
            if (metadataOnly) {
                try {
                    repoSys.resolveArtifact(rsession, new ArtifactRequest(new AArtifact(g, a + '-android', 'pom', v), repos, null))
                    pomCache[key].androidVariant = a + '-android'
                } catch (Exception ignored) { }
            }
        }
    }
    pomCache[key]
}
def cleanVersion = { String g, String a, String v ->
    if (v.startsWith('[') && v.endsWith(']') && !v.contains(',')) return v[1..-2]
    if (v.startsWith('[') || v.startsWith('(')) {
        def r = repoSys.resolveVersionRange(rsession, new VersionRangeRequest(new AArtifact(g, a, 'pom', v), repos, null))
        return r.highestVersion.toString()
    }
    v
}

Map<String, String> selected = new LinkedHashMap<>()     // g:a -> version, insertion order = BFS order
Map<String, String> why = [:]
Map<String, String> floor = [:]        // version floors from same-group <dependencyManagement> (alignment)
Map<String, String> missing = [:]      // g:a:v whose POM is not served -> who asked for it
Deque<List<String>> queue = new ArrayDeque<>()
roots.each { def p = it.split(':'); queue.add([p[0], p[1], p[2], 'root']) }
while (!queue.isEmpty()) {
    def (g, a, v, from) = queue.poll()
    String ga = "$g:$a"
    if (isExcluded(ga) || mavenGA.contains(ga)) continue
    if (forced[ga]) v = forced[ga]
    else if (floor[ga] && cmpV(floor[ga], v) > 0) v = floor[ga]
    def cur = selected[ga]
    if (cur != null && cmpV(cur, v) >= 0) continue
    selected[ga] = v; why[ga] = from
    def pom
    try { pom = readPom(g, a, v) } catch (Exception ex) { missing[ga + ':' + v] = from; continue }   // may be evicted later
    if (pom.androidVariant) queue.add([g, pom.androidVariant, v, ga + ':' + v])
    pom.aligned.each { md ->
        String mga = md.artifact.groupId + ':' + md.artifact.artifactId
        String mv = cleanVersion(md.artifact.groupId, md.artifact.artifactId, md.artifact.version)
        if (floor[mga] == null || cmpV(mv, floor[mga]) > 0) {
            floor[mga] = mv
            if (selected[mga] != null && cmpV(mv, selected[mga]) > 0) queue.add([md.artifact.groupId, md.artifact.artifactId, mv, 'aligned by ' + ga + ':' + v])
        }
    }
    pom.deps.each { d ->
        if (d.optional || !(d.scope in ['compile', 'runtime', ''])) return
        def da = d.artifact
        def dv = cleanVersion(da.groupId, da.artifactId, da.version)
        queue.add([da.groupId, da.artifactId, dv, ga + ':' + v])
    }
}

def unpack = { File f, File dir ->
    File stamp = new File(dir, '.unpacked')
    if (stamp.exists() && stamp.lastModified() >= f.lastModified()) return
    dir.deleteDir(); dir.mkdirs()
    new ZipFile(f).withCloseable { z ->
        z.entries().each { e ->
            File out = new File(dir, e.name)
            if (e.directory) { out.mkdirs(); return }
            out.parentFile.mkdirs()
            out.withOutputStream { os -> os << z.getInputStream(e) }
        }
    }
    stamp.text = f.path
}
def unresolved = missing.findAll { k, w -> def p = k.split(':'); selected[p[0] + ':' + p[1]] == p[2] }
missing.each { k, w -> log.info("android: POM not served: $k (asked by $w)" + (unresolved.containsKey(k) ? '' : ', evicted by a higher version')) }
if (unresolved) throw new IllegalStateException("android: not served and not evicted: ${unresolved.keySet()}; pin a served version in android.force or exclude it in android.exclude")
// type of each selected artifact; KMP root artifacts (which depend on <a>-android) carry no code of their own
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'
def extra = []          // new maven artifacts for the classpath
def aars = []           // [ga, version, dir]
def report = new StringBuilder()
selected.each { ga, v ->
    def (g, a) = ga.split(':')
    def pom = readPom(g, a, v)
    def kmpRoot = pom.androidVariant || pom.deps.any { it.artifact.groupId == g && it.artifact.artifactId == a + '-android' }
    def ext = kmpRoot ? 'pom' : (pom.packaging in ['aar'] ? 'aar' : (pom.packaging == 'pom' ? 'pom' : 'jar'))
    report.append("$ga:$v ($ext) <- ${why[ga]}\n")
    if (ext == 'pom') return
    File f = repoSys.resolveArtifact(rsession, new ArtifactRequest(new AArtifact(g, a, ext, v), repos, null)).artifact.file
    def jars = []
    if (ext == 'aar') {
        File dir = new File(work, "aar/${g}_${a}-${v}")
        unpack(f, dir)
        if (new File(dir, 'classes.jar').exists()) jars << new File(dir, 'classes.jar')
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { jars << it }
        aars << [ga, v, dir]
    } else {
        jars << f
    }
    jars.eachWithIndex { File j, int i ->
        def art = new org.apache.maven.artifact.DefaultArtifact(g, i == 0 ? a : a + '-' + j.name - '.jar', v,
                'compile', 'jar', null, jarHandler)
        art.file = j
        extra << art
    }
}
// also turn any <type>aar</type> dependency declared directly in the pom into its classes.jar
project.artifacts.findAll { it.type == 'aar' }.each { art ->
    File dir = new File(work, "aar/${art.groupId}_${art.artifactId}-${art.version}")
    unpack(art.file, dir)
    art.file = new File(dir, 'classes.jar'); art.artifactHandler = jarHandler
    aars << [art.groupId + ':' + art.artifactId, art.version, dir]
}
def all = new LinkedHashSet(project.artifacts.findAll { !(it.scope == 'test' && selected.containsKey(it.groupId + ':' + it.artifactId)) })
all.addAll(extra)
project.resolvedArtifacts = all
new File(work, 'resolved.txt').text = report.toString()
log.info("android: ${selected.size()} artifacts resolved (${aars.size()} aar), see ${new File(work, 'resolved.txt')}")

// ---------------------------------------------------------------- 2. resources
File fwApk = new File(props['android.framework.res'] ?: '/usr/share/android-framework-res/framework-res.apk')
File aapt = new File(props['android.aapt'] ?: '/usr/bin/aapt')
if (!fwApk.exists() || !aapt.exists()) throw new IllegalStateException("need $aapt and $fwApk: apt-get install aapt android-framework-res")
File androidAll = project.artifacts.find { it.artifactId == 'android-all' }?.file

// android:* attributes known to Debian's (API 29) framework-res
File known = new File(work, 'framework-attrs.txt')
if (!known.exists()) {
    def p = [aapt.path, 'dump', 'resources', fwApk.path].execute()
    def names = new TreeSet()
    p.inputStream.eachLine { l -> def m = l =~ /spec resource 0x0101\w{4} android:attr\/(\w+)/; if (m.find()) names << m.group(1) }
    p.waitFor()
    known.text = names.join('\n')
}
Set<String> knownAttrs = known.readLines() as Set
// ids of all public android attributes of the runtime SDK (from android-all's android.R$attr)
Map<String, Integer> newIds = [:]
new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null).withCloseable { cl ->
    cl.loadClass('android.R$attr').fields.each { fld -> if (!knownAttrs.contains(fld.name)) newIds[fld.name] = fld.getInt(null) }
}

File resOut = new File(work, 'res'); resOut.deleteDir(); resOut.mkdirs()
Map<String, Set<String>> droppedStyleableAttrs = [:]   // styleable -> android attrs removed
def filtered = 0
Map<String, String> macros = [:]   // <macro> resources (aapt2 only): inlined at their @macro/ uses
def filterXml = { File src, File dst ->
    String t = src.getText('UTF-8')
    String o = t
    // aapt2-only syntax: <id name=".."/>, <macro>, format= on a reference to an android: attr
    o = o.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item name="$1" type="id"/>')
    o = o.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item name="$1" type="id"/>')
    o = o.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>\s*/, '')
    for (int k = 0; k < 5 && o.contains('@macro/'); k++) o = o.replaceAll(/@macro\/(\w+)/) { m, n -> macros[n] ?: m }
    if (!src.parentFile.name.startsWith('values')) o = o.replace('"@id/', '"@+id/')   // aapt1: no forward @id refs
    o = o.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[\d.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
    o = o.replaceAll(/<attr\s[^>]*>/) { tag -> tag.contains('name="android:') ? tag.replaceAll(/\sformat="[^"]*"/, '') : tag }
    // <item name="android:newAttr">..</item>
    o = o.replaceAll(/(?s)<item\s+name="android:(\w+)"[^>]*?(\/>|>.*?<\/item>)/) { all2, n, rest -> knownAttrs.contains(n) ? all2 : '' }
    // <attr name="android:newAttr"/> inside declare-styleable
    o = o.replaceAll(/(?s)<declare-styleable\s+name="([\w.]+)"[^>]*>(.*?)<\/declare-styleable>/) { all2, sname, body ->
        String b = body.replaceAll(/<attr\s+name="android:(\w+)"\s*\/>/) { a2, n -> if (knownAttrs.contains(n)) return a2
            droppedStyleableAttrs.computeIfAbsent(sname.replace('.', '_')) { new TreeSet() } << n; '' }
        all2.replace(body, b)
    }
    // android:newAttr="..." in layouts, drawables, colors, ...
    o = o.replaceAll(/\sandroid:(\w+)\s*=\s*"[^"]*"/) { a2, n -> knownAttrs.contains(n) ? a2 : '' }
    if (o != t) filtered++
    dst.parentFile.mkdirs()
    dst.setText(o, 'UTF-8')
}
int maxApi = (props['android.aapt.maxApi'] ?: '29') as int   // API level of Debian's framework-res
def droppedDirs = new TreeSet()
def copyRes = { File from, File to ->
    from.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def vq = f.parentFile.name =~ /-v(\d+)$/
        if (vq.find() && (vq.group(1) as int) > maxApi) { droppedDirs << f.parentFile.name; return }   // needs a newer framework-res
        File d = new File(to, from.toPath().relativize(f.toPath()).toString())
        if (f.name.endsWith('.xml')) filterXml(f, d) else { d.parentFile.mkdirs(); java.nio.file.Files.copy(f.toPath(), d.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING) }
    }
}
aars.each { e -> File r = new File(e[2], 'res'); if (r.isDirectory()) r.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml')) {
        (f.getText('UTF-8') =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { m -> macros.putIfAbsent(m[1], m[2].trim()) }
    } } }
List<File> resDirs = []
File appRes = new File(project.basedir, props['android.res'] ?: 'src/main/res')
if (appRes.isDirectory()) { File d = new File(resOut, '0_app'); copyRes(appRes, d); resDirs << d }
List<String> pkgs = []
aars.eachWithIndex { e, i ->
    def (ga, v, File dir) = e
    File r = new File(dir, 'res')
    File rtxt = new File(dir, 'R.txt')
    if (r.isDirectory() && r.list().length > 0) { File d = new File(resOut, "${i + 1}_" + ga.replace(':', '_')); copyRes(r, d); resDirs << d }
    if (rtxt.exists() && rtxt.length() > 0) {
        def m = new File(dir, 'AndroidManifest.xml').text =~ /package="([\w.]+)"/
        if (m.find()) pkgs << m.group(1)
    }
}
String appPkg = props['android.package']
pkgs = pkgs.unique() - appPkg

File genR = new File(target, 'generated-sources/r'); genR.deleteDir(); genR.mkdirs()
File resApk = new File(work, 'resources.ap_')
File manifest = new File(project.basedir, props['android.manifest'] ?: 'src/main/AndroidManifest.xml')
File ownAssets = new File(project.basedir, props['android.assets'] ?: 'src/main/assets')
// the libraries' assets (e.g. libphonenumber's metadata) merged with the app's, as Gradle merges them
File assets = new File(work, 'assets'); assets.deleteDir()
(aars.collect { new File(it[2], 'assets') } + [ownAssets]).findAll { it.isDirectory() }.each { File d ->
    d.eachFileRecurse(groovy.io.FileType.FILES) { File f ->
        File to = new File(assets, d.toPath().relativize(f.toPath()).toString()); to.parentFile.mkdirs(); to.bytes = f.bytes
    }
}
def cmd = [aapt.path, 'package', '-f', '--auto-add-overlay', '--no-crunch', '-m', '-J', genR.path,
           '-M', manifest.path, '-I', fwApk.path, '-F', resApk.path,
           '--min-sdk-version', props['android.minSdk'] ?: '21', '--target-sdk-version', props['android.targetSdk'] ?: '35']
if (appPkg) cmd += ['--custom-package', appPkg]
if (pkgs) cmd += ['--extra-packages', pkgs.join(':')]
if (assets.isDirectory()) cmd += ['-A', assets.path]
resDirs.each { cmd += ['-S', it.path] }
new File(work, 'aapt-command.txt').text = cmd.join(' \\\n  ')
def proc = cmd.execute()
def out = new StringBuilder(), err = new StringBuilder()
proc.waitForProcessOutput(out, err)
new File(work, 'aapt-output.txt').text = out.toString() + err.toString()
if (proc.exitValue() != 0) {
    log.error(err.toString().readLines().take(60).join('\n'))
    throw new IllegalStateException("aapt failed (exit ${proc.exitValue()}), see ${new File(work, 'aapt-output.txt')}")
}

// put back the styleable entries for android attributes newer than framework-res (e.g. android:lStar),
// with their real ids, so that library code reading R.styleable.X_android_lStar links
def patched = 0
if (droppedStyleableAttrs) {
    genR.eachFileRecurse(groovy.io.FileType.FILES) { File rf ->
        if (rf.name != 'R.java') return
        String src = rf.text
        droppedStyleableAttrs.each { sname, attrs ->
            def arrM = (src =~ /(?s)public static final int\[\] ${sname} = \{(.*?)\};/)
            if (!arrM.find()) return
            List<Integer> ids = arrM.group(1).split(',').collect { it.trim() }.findAll { it }.collect { Long.decode(it).intValue() }
            Map<Integer, String> names = [:]
            (src =~ /public static final int ${sname}_(\w+) = (\d+);/).each { m -> names[Integer.parseInt(m[2])] = m[1] }
            if (names.size() != ids.size()) return
            List<List> entries = (0..<ids.size()).collect { [ids[it], names[it]] }
            attrs.each { n -> if (newIds[n] != null) entries << [newIds[n], 'android_' + n] }
            entries.sort { x, y -> Integer.compareUnsigned(x[0], y[0]) }
            String newArr = "public static final int[] ${sname} = {\n            " + entries.collect { String.format('0x%08x', it[0]) }.join(', ') + "\n        };"
            src = src.substring(0, arrM.start()) + newArr + src.substring(arrM.end())
            src = src.replaceAll(/\s*public static final int ${sname}_\w+ = \d+;/, '')
            String fields = entries.withIndex().collect { en, i -> "\n        public static final int ${sname}_${en[1]} = $i;" }.join('')
            int at = src.indexOf(newArr) + newArr.length()
            src = src.substring(0, at) + fields + src.substring(at)
            patched++
        }
        rf.text = src
    }
}
project.addCompileSourceRoot(genR.path)

// ---------------------------------------------------------------- 3. Robolectric test config
File tc = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
def tcp = new Properties()
tcp['android_merged_manifest'] = manifest.absolutePath
tcp['android_merged_resources'] = resOut.absolutePath
tcp['android_merged_assets'] = assets.absolutePath
tcp['android_resource_apk'] = resApk.absolutePath
if (appPkg) tcp['android_custom_package'] = appPkg
tc.withWriter { tcp.store(it, 'generated by build/android.groovy') }
log.info("android: aapt ok: ${resDirs.size()} res dirs, ${pkgs.size()} extra R packages, ${filtered} xml files filtered, ${patched} styleables patched, dropped dirs ${droppedDirs}, ${System.currentTimeMillis() - t0} ms")
