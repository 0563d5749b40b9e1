#!/bin/sh
# Prepares Android bits that Maven can't: called by exec-maven-plugin in generate-sources.
#  1. classes.jar of every AAR copied to target/aar/main (test: target/aar/test)
#     by maven-dependency-plugin:copy is unzipped into target/classes (target/test-classes),
#     which both javac/kotlinc (compile) and surefire (test) have on their class path.
#  2. res/ of those AARs + src/main/res are packaged by aapt into target/resources.ap_,
#     and R.java is generated for the app package and for every AAR package (--extra-packages).
#     Resource ids that the code names as numbers are pinned in tools/stable-ids.txt.
#  3. src/main/java less the files that out-of-build.tsv names is laid out (hard links) in
#     target/src, which both compilers read.
set -e
BUILD="$1"          # ${project.build.directory}
BASE="$2"           # ${project.basedir}
FRAMEWORK="$3"      # framework-res.apk for aapt -I
OOB="$4"            # out-of-build.tsv
rm -rf "$BUILD/src"; mkdir -p "$BUILD"
cp -al "$BASE/src/main/java" "$BUILD/src"
grep -v '^#' "$OOB" | cut -f1 | sed -n 's|^src/main/java/||p' | (cd "$BUILD/src" && xargs -r rm -f)
AAR="$BUILD/aar"
R_DIR="$BUILD/generated-sources/r"
mkdir -p "$BUILD/classes" "$BUILD/test-classes" "$R_DIR" "$AAR/res"

extract() { # dir-of-aars class-output-dir
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    n=$(basename "$a" .aar)
    unzip -p "$a" classes.jar > "$AAR/$n.classes.jar"
    unzip -qo "$AAR/$n.classes.jar" -x 'META-INF/*' -d "$2"
    if [ "$3" = res ] && unzip -l "$a" 'res/*' >/dev/null 2>&1; then
      rm -rf "$AAR/res/$n"; mkdir -p "$AAR/res/$n"
      unzip -qo "$a" 'res/*' -d "$AAR/res/$n"
      unzip -p "$a" AndroidManifest.xml | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2 >> "$AAR/packages.txt"
    fi
  done
}
rm -f "$AAR/packages.txt"; touch "$AAR/packages.txt"
extract "$AAR/main" "$BUILD/classes" res
extract "$AAR/test" "$BUILD/test-classes" nores

# aapt (v1) rejects the values.xml inside current AARs ("Found tag id where item is expected"),
# so resources are compiled and linked with aapt2; precedence: later -R overrides earlier, app last.
C="$BUILD/aapt2"; rm -rf "$C"; mkdir -p "$C"
R_ARGS=""
for d in "$AAR"/res/*/res; do
  [ -d "$d" ] || continue
  n=$(basename "$(dirname "$d")")
  aapt2 compile --dir "$d" -o "$C/$n.zip"
  R_ARGS="$R_ARGS -R $C/$n.zip"
done
aapt2 compile --dir "$BASE/src/main/res" -o "$C/app.zip"
EXTRA=$(sort -u "$AAR/packages.txt" | paste -sd: -)
[ -n "$EXTRA" ] && EXTRA="--extra-packages $EXTRA"
ASSETS=""; [ -d "$BASE/src/main/assets" ] && ASSETS="-A $BASE/src/main/assets"
aapt2 link -o "$BUILD/resources.ap_" -I "$FRAMEWORK" --manifest "$BASE/src/main/AndroidManifest.xml" \
  --java "$R_DIR" --auto-add-overlay --stable-ids "$BASE/tools/stable-ids.txt" $R_ARGS -R "$C/app.zip" $EXTRA $ASSETS
echo "android-prep: R for com.linecorp.linelite ${EXTRA#--extra-packages }"
