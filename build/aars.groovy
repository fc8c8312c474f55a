// Puts each AAR dependency on the class path through its classes.jar: unpacks it under
// target/aars/<group>_<artifact>_<version>/ and points the artifact at that jar.
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def out = new File(project.build.directory, 'aars')
out.mkdirs()
def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.language = 'java'
def list = new StringBuilder()
project.artifacts.each { a ->
    if (a.type != 'aar' || a.file == null) return
    def dir = new File(out, "${a.groupId}_${a.artifactId}_${a.version}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.lastModified() < a.file.lastModified()) {
        dir.deleteDir()
        dir.mkdirs()
        def zip = new java.util.zip.ZipFile(a.file)
        zip.entries().each { e ->
            def f = new File(dir, e.name)
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { os -> os << zip.getInputStream(e) }
        }
        zip.close()
        stamp.text = a.file.path
    }
    def jar = new File(dir, 'classes.jar')
    if (!jar.exists()) {
        // an AAR with no classes: an empty jar keeps the class path valid
        new java.util.zip.ZipOutputStream(new FileOutputStream(jar)).close()
    }
    a.file = jar
    a.artifactHandler = handler
    list.append(dir.path).append('\n')
}
new File(project.build.directory, 'aar-dirs.txt').text = list.toString()
