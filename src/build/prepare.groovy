// Build step that gmavenplus runs before compiling:
// 1. puts the classes.jar of every AAR dependency on the class path (Maven leaves AARs off it),
// 2. writes the manifest with the 500 proxy activities and providers,
// 3. runs Debian's aapt over the app's and the AARs' resources: R classes and the resource APK
//    that Robolectric reads (named in test_config.properties).
import org.apache.maven.artifact.handler.DefaultArtifactHandler

import groovy.xml.XmlSlurper

import java.util.zip.ZipFile

def target = new File(project.build.directory)
def base = project.basedir

def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'
def resDirs = []
def packages = ['rj']
project.artifacts.findAll { it.type == 'aar' }.each { aar ->
    def dir = new File(target, "aar/${aar.groupId}-${aar.artifactId}-${aar.version}")
    if (!dir.exists()) {
        new ZipFile(aar.file).withCloseable { zip ->
            zip.entries().findAll { !it.directory }.each { entry ->
                def file = new File(dir, entry.name)
                file.parentFile.mkdirs()
                file.bytes = zip.getInputStream(entry).bytes
            }
        }
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) {
        new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
    }
    aar.file = classes
    aar.artifactHandler = jarHandler
    def rTxt = new File(dir, 'R.txt')
    if (rTxt.exists() && rTxt.length() > 0) {
        packages << new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
        def res = new File(dir, 'res')
        if (res.isDirectory()) {
            // aapt 1 reads no <id> element: the same id is written as an item of type id. Its
            // framework (API 29) lacks android:lStar: a local attr keeps the styleable's field name.
            res.eachFileRecurse { file ->
                if (file.name.endsWith('.xml')) {
                    file.text = file.text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item name="$1" type="id"/>')
                            .replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
                }
            }
            resDirs << res
        }
    }
}

def proxies = (0..499).collect { n ->
    """        <activity android:name="org.jalbetro.play.proxy.AssistActivity\$P$n" android:exported="false" />
        <provider android:name="org.jalbetro.play.proxy.ProxyProvider\$P$n" android:authorities="org.jalbetro.play.market.proxy.P$n" android:exported="false" />"""
}.join('\n')
def manifest = new File(target, 'AndroidManifest.xml')
manifest.text = new File(base, 'src/main/AndroidManifest.xml').text.replace('<!-- proxies -->', proxies)

def generated = new File(target, 'generated-sources/r')
generated.mkdirs()
def apk = new File(target, 'resources.ap_')
def command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', manifest.path, '-I', project.properties['framework.res'],
               '-F', apk.path, '-J', generated.path,
               '--extra-packages', packages.unique().join(':'),
               '-S', new File(base, 'src/main/res').path] + resDirs.collectMany { ['-S', it.path] }
def process = command.execute()
def output = new StringBuffer()
process.consumeProcessOutput(output, output)
if (process.waitFor() != 0) {
    throw new IllegalStateException("aapt failed:\n$output")
}

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=${manifest.path}
android_resource_apk=${apk.path}
android_custom_package=org.jalbetro.play.market
"""
