#!/usr/bin/env python3
"""Developer aid (not part of the build): compute the Gradle-like dependency
closure of Android libraries and print it as a flat Maven <dependencies> list.

Why: androidx/material POMs use exact version ranges ([1.13.0]) that make
Maven's nearest-wins mediation fail, and some POMs (material) name AAR
dependencies without <type>aar</type>, so Maven looks for a .jar that does
not exist.  We therefore resolve the graph here the way Gradle does
(highest version wins, POM <dependencyManagement> acts as constraint on
modules already in the graph), and the pom lists every module explicitly
with its real packaging and an exclusion of all transitive dependencies.

POM files are fetched with Maven itself (dependency:resolve of type=pom).
usage: aar-closure.py [-x|--xml] G:A:V [G:A:V ...]   (-x: print <dependency> elements)
"""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

M2 = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"
SKIP_SCOPES = {"test", "provided", "system", "import"}
# g:a pairs left out of the graph (not served), comma-separated in $CLOSURE_SKIP
SKIP = set(filter(None, os.environ.get("CLOSURE_SKIP", "").split(",")))

def pom_path(g, a, v):
    return os.path.join(M2, *g.split("."), a, v, f"{a}-{v}.pom")

def fetch(coords):
    need = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not need:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in need)
    with tempfile.TemporaryDirectory() as d:
        p = os.path.join(d, "pom.xml")
        with open(p, "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>x</groupId><artifactId>x</artifactId><version>1</version>'
                    f'<dependencies>{deps}</dependencies></project>')
        r = subprocess.run(["mvn", "-q", "-B", "-f", p, "dependency:resolve", "-Dmaven.repo.local=" + M2],
                           capture_output=True, text=True)
        if r.returncode:
            sys.stderr.write(r.stdout[-3000:])
            # fall back one by one so a single missing POM is reported
            for g, a, v in need:
                subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:pom",
                                "-Dtransitive=false", "-Dmaven.repo.local=" + M2], capture_output=True)

def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            q = p.lower()
            rank = {"alpha": -3, "beta": -2, "rc": -1}.get(re.sub(r"\d+", "", q), 0)
            n = int(re.sub(r"\D", "", q) or 0)
            out.append((1, rank, n))
    return out + [(1.5, 0, 0)]  # release > pre-release of same prefix

def vmax(a, b):
    if a is None: return b
    return a if vkey(a) >= vkey(b) else b

def spec_version(s):
    s = (s or "").strip()
    if s.startswith("[") or s.startswith("("):
        lo = s.strip("[]()").split(",")[0].strip()
        return lo or None
    return s or None

cache = {}
def read_pom(g, a, v):
    k = (g, a, v)
    if k in cache: return cache[k]
    path = pom_path(g, a, v)
    if not os.path.exists(path):
        fetch([k])
    if not os.path.exists(path):
        raise SystemExit(f"missing POM {g}:{a}:{v}")
    root = ET.parse(path).getroot()
    t = lambda e, n: (e.findtext(NS + n) or "").strip()
    packaging = t(root, "packaging") or "jar"
    deps = []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        if t(d, "scope") in SKIP_SCOPES or t(d, "optional") == "true" or f"{t(d, 'groupId')}:{t(d, 'artifactId')}" in SKIP:
            continue
        deps.append((t(d, "groupId"), t(d, "artifactId"), spec_version(t(d, "version")), t(d, "type") or None))
    cons = []
    for d in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
        if t(d, "scope") == "import": continue
        cons.append((t(d, "groupId"), t(d, "artifactId"), spec_version(t(d, "version"))))
    cache[k] = (packaging, deps, cons)
    return cache[k]

def main(roots):
    sel = {}
    for c in roots:
        g, a, v = c.split(":")
        sel[(g, a)] = vmax(sel.get((g, a)), v)
    while True:
        # walk the graph from the roots with the currently selected versions
        order, seen, queue = [], set(), [tuple(c.split(":")[:2]) for c in roots]
        changed = False
        fetch([(g, a, sel[(g, a)]) for g, a in queue])
        while queue:
            level, queue = queue, []
            fetch([(g, a, sel[(g, a)]) for g, a in level])
            for ga in level:
                if ga in seen: continue
                seen.add(ga); order.append(ga)
                _, deps, _ = read_pom(ga[0], ga[1], sel[ga])
                for g, a, v, _t in deps:
                    if v is None: continue
                    nv = vmax(sel.get((g, a)), v)
                    if nv != sel.get((g, a)):
                        sel[(g, a)] = nv; changed = True
                    if (g, a) not in seen: queue.append((g, a))
        # POM dependencyManagement = constraints on modules that are in the graph
        for ga in order:
            _, _, cons = read_pom(ga[0], ga[1], sel[ga])
            for g, a, v in cons:
                if (g, a) in seen and v and vmax(sel[(g, a)], v) != sel[(g, a)]:
                    sel[(g, a)] = v; changed = True
        if not changed:
            break
    names = {(g, a) for g, a in order}
    xml = "--xml" in FLAGS or "-x" in FLAGS
    for g, a in order:
        v = sel[(g, a)]
        if (g, a + "-jvm") in names or (g, a + "-android") in names:
            continue   # Kotlin-multiplatform root: metadata only, the -jvm/-android artifact has the classes
        packaging = read_pom(g, a, v)[0]
        typ = "aar" if packaging == "aar" else "jar"
        if not xml:
            print(f"{g}:{a}:{v}:{typ}")
        else:
            t = "<type>aar</type>" if typ == "aar" else ""
            print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")

FLAGS = [x for x in sys.argv[1:] if x.startswith("-")]
if __name__ == "__main__":
    main([x for x in sys.argv[1:] if not x.startswith("-")])
