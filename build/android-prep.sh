#!/bin/bash
# Android build step for plain Maven (run by exec-maven-plugin in generate-sources):
#  1. every AAR that maven-dependency-plugin copied (target/aar-files, target/aar-test-files)
#     is unpacked to target/aar/...; its classes.jar and libs/*.jar are unzipped into
#     target/classes (main AARs) or target/test-classes (test-only AARs), which javac,
#     kotlinc and surefire all have on their class path;
#  2. aapt writes R.java for the app package (+ extra app packages) to target/generated-sources/r,
#     R.txt with the final ids, and the binary resources to target/resources.ap_; gen-lib-r.py then
#     writes an R.java for every AAR package (their R classes are not in classes.jar) holding only
#     the symbols of that AAR's R.txt, with the final ids;
#  3. target/test-classes/com/android/tools/test_config.properties tells Robolectric where they are.
# Usage: android-prep.sh <basedir> <builddir> <framework-res.apk> [extra app packages a:b]
set -euo pipefail
BASE=$1; OUT=$2; FW=$3; EXTRA_APP=${4:-}
AAR=$OUT/aar
GEN=$OUT/generated-sources/r
CLS=$OUT/classes; TCLS=$OUT/test-classes
mkdir -p "$AAR" "$CLS" "$TCLS"

unpack() {  # $1 = dir of copied .aar files, $2 = class output dir
  [ -d "$1" ] || return 0
  find "$1" -name '*.aar' | LC_ALL=C sort | while IFS= read -r f; do
    rel=${f#$1/}; d=$AAR/${rel%.aar}
    if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"
      # exit code 11 = some named entry is absent from this AAR: fine
      unzip -qo "$f" classes.jar 'libs/*' 'res/*' AndroidManifest.xml R.txt 'assets/*' -d "$d" >/dev/null 2>&1 || [ $? -eq 11 ]
      [ -d "$d/res" ] && python3 "$(dirname "$0")/fix-res.py" "$d/res"
      touch "$d/.done"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      # keep META-INF/*.kotlin_module: kotlinc needs them for the AARs' top-level functions
      if [ -f "$j" ]; then unzip -qo "$j" -d "$2" -x META-INF/MANIFEST.MF module-info.class 'META-INF/versions/*' >/dev/null 2>&1 || [ $? -eq 11 ]; fi
    done
  done
  # plain jars copied beside the AARs (jetified): their classes too
  find "$1" -name '*.jar' | LC_ALL=C sort | while IFS= read -r j; do
    unzip -qo "$j" -d "$2" -x META-INF/MANIFEST.MF >/dev/null 2>&1 || [ $? -eq 11 ]
  done
  # a stand-in in stubs/ replaces a served library's class of the same name (FirebaseInstanceId): its class goes
  (cd "$BASE/stubs" && find . -name '*.java') | while IFS= read -r s; do rm -f "$2/${s%.java}.class"; done
}
unpack "$OUT/aar-files" "$CLS"
unpack "$OUT/aar-test-files" "$TCLS"

rm -rf "$GEN" "$OUT/r-txt"; mkdir -p "$GEN" "$OUT/r-txt"
S_ARGS=(-S "$BASE/src/main/res")
LIBS=()
# main AARs only, sorted => same argument order every time => same resource ids every time
while IFS= read -r man; do
  d=$(dirname "$man")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$man" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S_ARGS+=(-S "$d/res"); fi
  # an AAR with a non-empty R.txt has code that reads its own R class
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then LIBS+=("$pkg=$d/R.txt"); fi
done < <(find "$OUT/aar-files" -name '*.aar' | LC_ALL=C sort | sed "s#^$OUT/aar-files/#$AAR/#; s#\.aar\$#/AndroidManifest.xml#")
# full R for the app package (+ extra app packages); R.txt with the final ids
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -J "$GEN" -M "$BASE/src/main/AndroidManifest.xml" "${S_ARGS[@]}" -A "$BASE/src/main/assets" \
  -I "$FW" ${EXTRA_APP:+--extra-packages "$EXTRA_APP"} \
  --output-text-symbols "$OUT/r-txt" \
  -F "$OUT/resources.ap_"
# library R classes: only each library's own symbols, with the final ids
python3 "$(dirname "$0")/gen-lib-r.py" "$OUT/r-txt/R.txt" "$GEN" "${LIBS[@]}"
EXTRA="$EXTRA_APP + ${#LIBS[@]} library packages"

PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
mkdir -p "$TCLS/com/android/tools"
cat > "$TCLS/com/android/tools/test_config.properties" <<P
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=$PKG
P
echo "android-prep: $(( ${#S_ARGS[@]} / 2 )) res dirs; R for $PKG:$EXTRA" | cut -c1-400
