#!/usr/bin/env python3
"""Recomputes the pom's exclude lists: the files of src/main/java and stubs/ that do not compile yet,
and the tests that wait for them.

Compiles every source (src/main/java, stubs/, the R classes of the last build) with javac and no
source path, drops the files that have errors, and repeats until the rest compiles; then writes the
dropped files between the EXCLUDES markers of pom.xml. Needs one `mvn generate-sources` first.
usage: tools/update-excludes.py [--dry-run] [--build-dir target]"""
import os, re, shutil, subprocess, sys, tempfile

root = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
os.chdir(root)
build = sys.argv[sys.argv.index("--build-dir") + 1] if "--build-dir" in sys.argv else "target"
cpfile = os.path.join(build, "classpath.txt")
subprocess.run(["mvn", "-B", "-q", "-ntp", "dependency:build-classpath", "-Dbuild.dir=" + os.path.abspath(build),
                "-Dmdep.outputFile=" + os.path.abspath(cpfile)], check=True, stdout=subprocess.DEVNULL)
cp = os.path.join(build, "classes") + ":" + open(cpfile).read().strip()
files = []
for top in ("src/main/java", "stubs", os.path.join(build, "generated-sources/r")):
    for dp, _, fn in os.walk(top):
        files += [os.path.join(dp, f) for f in fn if f.endswith(".java")]
excluded = set()
tmp = tempfile.mkdtemp()
while True:
    included = [f for f in files if f not in excluded]
    shutil.rmtree(os.path.join(tmp, "out"), ignore_errors=True)
    with open(os.path.join(tmp, "files"), "w") as fh:
        fh.write("\n".join(included))
    out = subprocess.run(["javac", "-encoding", "UTF-8", "-nowarn", "-proc:none", "-Xmaxerrs", "100000",
                          "-d", os.path.join(tmp, "out"), "-cp", cp, "-sourcepath", tmp, "@" + os.path.join(tmp, "files")],
                         capture_output=True, text=True).stderr
    bad = set(re.findall(r"^(\S+?\.java):\d+: error", out, re.M)) & set(included)
    print("%d files compile, %d do not yet" % (len(included) - len(bad), len(excluded | bad)))
    if not bad:
        break
    excluded |= bad
broken = [f for f in excluded if not f.startswith(("src/main/java/", "stubs/"))]
if broken:
    print("generated sources that do not compile:", *sorted(broken), sep="\n  ")
# the pom's patterns are relative to each source root
lines = ["            <exclude>%s</exclude>" % (f.split("/", 1)[1] if f.startswith("stubs/") else f[len("src/main/java/"):])
         for f in sorted(excluded) if f.startswith(("src/main/java/", "stubs/"))]
# the tests, against what compiles: a test of a part that is not in the build yet waits too
tests = [os.path.join(dp, f) for dp, _, fn in os.walk("src/test/java") for f in fn if f.endswith(".java")]
test_excluded = set()
while tests:
    included = [f for f in tests if f not in test_excluded]
    with open(os.path.join(tmp, "tests"), "w") as fh:
        fh.write("\n".join(included))
    out = subprocess.run(["javac", "-encoding", "UTF-8", "-nowarn", "-proc:none", "-Xmaxerrs", "100000",
                          "-d", os.path.join(tmp, "test-out"), "-cp", os.path.join(tmp, "out") + ":" + cp,
                          "-sourcepath", tmp, "@" + os.path.join(tmp, "tests")], capture_output=True, text=True).stderr
    bad = set(re.findall(r"^(\S+?\.java):\d+: error", out, re.M)) & set(included)
    if not bad:
        break
    test_excluded |= bad
print("%d tests wait for parts not in the build" % len(test_excluded))
test_lines = ["            <testExclude>%s</testExclude>" % f[len("src/test/java/"):] for f in sorted(test_excluded)]
if "--dry-run" not in sys.argv:
    pom = open("pom.xml", encoding="utf-8").read()
    pom = re.sub(r"(<!-- EXCLUDES-BEGIN -->\n).*?(<!-- EXCLUDES-END -->)", lambda m: m.group(1) + "".join(l + "\n" for l in lines) + m.group(2), pom, flags=re.S)
    pom = re.sub(r"(<!-- TEST-EXCLUDES-BEGIN -->\n).*?(<!-- TEST-EXCLUDES-END -->)", lambda m: m.group(1) + "".join(l + "\n" for l in test_lines) + m.group(2), pom, flags=re.S)
    open("pom.xml", "w", encoding="utf-8").write(pom)
