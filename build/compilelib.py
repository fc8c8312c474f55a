"""What fixpoint.py, ringfix.py and ringjava.py share: where ../shared is, the part of a source
folder (parts.tsv), the kotlinc class path, the candidate and stand-in sources, and the kotlinc and
javac command lines they compile with. Imported from the scripts' own folder."""
import os

SHARED = os.environ.get('SHARED', os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..', 'shared'))
_units = None


def part(rel):
    """The part (P1..P7) of the folder rel (relative to src/main/java) lies in; '?' if none."""
    global _units
    if _units is None:
        _units = {}
        for l in open(os.path.join(SHARED, 'parts.tsv')).read().splitlines()[1:]:
            u, p = l.split('\t')[:2]; _units[u] = p
    d = rel
    while d:
        if d in _units: return _units[d]
        d = os.path.dirname(d)
    return '?'


M2 = os.path.expanduser('~/.m2/repository/org/jetbrains')
KOTLINC_CP = ':'.join([
    f'{M2}/kotlin/kotlin-compiler-embeddable/1.9.25/kotlin-compiler-embeddable-1.9.25.jar',
    f'{M2}/kotlin/kotlin-stdlib/1.9.25/kotlin-stdlib-1.9.25.jar',
    f'{M2}/kotlin/kotlin-script-runtime/1.9.25/kotlin-script-runtime-1.9.25.jar',
    f'{M2}/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
    f'{M2}/kotlin/kotlin-daemon-embeddable/1.9.25/kotlin-daemon-embeddable-1.9.25.jar',
    f'{M2}/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
    f'{M2}/annotations/13.0/annotations-13.0.jar',
])


def all_sources(src):
    """Every .java/.kt file under src (relative to it), but the '.2.' copies."""
    cands = set()
    for root, _, files in os.walk(src):
        for f in files:
            if (f.endswith('.java') or f.endswith('.kt')) and '.2.' not in f:
                cands.add(os.path.relpath(os.path.join(root, f), src))
    return cands


def extra_sources(wt):
    """The R classes under target/generated-src and the stand-ins under stubs/ (absolute paths)."""
    extra = []
    for root, _, files in os.walk(os.path.join(wt, 'target/generated-src')):
        for f in files:
            if f == 'R.java': extra.append(os.path.join(root, f))
    for root, _, files in os.walk(os.path.join(wt, 'stubs')):
        for f in files:
            if f.endswith('.java') or f.endswith('.kt'): extra.append(os.path.join(root, f))
    return extra


def kotlinc_cmd(java, work, cp):
    """kotlinc over @work/kt-args into work/kt, as the build runs it (heap: FP_XMX, default 4g)."""
    return [java, '-Xmx' + os.environ.get('FP_XMX', '4g'), '-cp', KOTLINC_CP, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler',
            '-d', work + '/kt', '-cp', cp, '-jvm-target', '1.8', '-no-stdlib', '-no-reflect',
            '-Xnullability-annotations=@android.annotation:warn', '-nowarn', '-module-name', 'app_release', '@' + work + '/kt-args']


def javac_cmd(work, cp):
    """javac over @work/java-args into work/java, against cp and the Kotlin classes in work/kt."""
    return ['javac', '-J-Xmx' + os.environ.get('FP_XMX', '4g'), '-d', work + '/java', '-cp', cp + ':' + work + '/kt', '-source', '8',
            '-target', '8', '-nowarn', '-Xmaxerrs', '1000000', '-proc:none', '-implicit:none', '-encoding', 'UTF-8',
            '-XDshould-stop.ifError=FLOW', '@' + work + '/java-args']
