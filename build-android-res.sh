#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin copied the AARs:
#   target/aars/main/*.aar = compile/runtime-scope AARs, target/aars/test/*.aar = all AARs incl. test-only ones.
# 1. unpacks each AAR into target/aars/exploded/<name>/ and patches its res/ for aapt 1 (see normalize_res)
# 2. extracts its classes.jar (+ libs/*.jar) into target/classes (app AARs) or target/test-classes (test-only AARs)
# 3. runs Debian's aapt: R.java for the app and for every library package that has resources
#    (--extra-packages), plus the binary resource package target/resources.ap_ that Robolectric loads.
# Steps are skipped when their outputs are newer than their inputs (so a warm 'mvn test' does not recompile R).
set -euo pipefail
BASEDIR=$1; TARGET=$2; FRAMEWORK_RES=$3
AAPT=${AAPT:-aapt}
GEN=$TARGET/generated-sources/r
EXPLODED=$TARGET/aars/exploded
APK=$TARGET/resources.ap_

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "missing $FRAMEWORK_RES: apt-get install -y android-framework-res" >&2; exit 1; }

normalize_res() { # make aapt2-era resources digestible for aapt 1
  [ -d "$1" ] || return 0
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;             # <id name=".."/> is aapt2-only
    s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    s{<attr\s+format="[^"]*"\s+name="(android:[^"]+)"}{<attr name="$1"}g;    # format on android: attrs -> "already defined"
    s{<attr\s+name="(android:[^"]+)"\s+format="[^"]*"}{<attr name="$1"}g;
  '
  find "$1" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
    s{"\@id/}{"\@+id/}g;   # aapt 1 cannot resolve @id/ forward references to ids declared later in the file
  '
}

explode() { # $1 = aar file, $2 = classes destination; prints the exploded dir
  local name dir j stamp
  name=$(basename "$1" .aar); dir=$EXPLODED/$name; stamp=$dir/.classes-extracted
  if [ ! -d "$dir" ] || [ "$1" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$1" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    normalize_res "$dir/res"
  fi
  if [ ! -f "$stamp" ] || [ ! -d "$2" ] || [ "$2" -nt "$stamp" ]; then
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qqo "$j" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? -eq 11 ]; fi  # 11: no META-INF
    done
    touch "$stamp"
  fi
  echo "$dir"
}

mkdir -p "$TARGET/classes" "$TARGET/test-classes" "$EXPLODED"
res_args=(-S "$BASEDIR/src/main/res")
pkgs=()
shopt -s nullglob
for aar in "$TARGET"/aars/main/*.aar; do
  dir=$(explode "$aar" "$TARGET/classes")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
for aar in "$TARGET"/aars/test/*.aar; do
  [ -f "$TARGET/aars/main/$(basename "$aar")" ] && continue   # already on the main classpath
  explode "$aar" "$TARGET/test-classes" >/dev/null
done

if [ -f "$APK" ] && [ -d "$GEN" ] && [ -z "$(find "$BASEDIR/src/main/AndroidManifest.xml" "$BASEDIR/src/main/res" "$TARGET/aars/main" "$FRAMEWORK_RES" -newer "$APK" -print -quit)" ]; then
  echo "aapt: resources up to date"
  exit 0
fi
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$GEN" "$APK"; mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$APK"
echo "aapt: R.java for $(find "$GEN" -name R.java | wc -l) packages; $(stat -c %s "$APK") bytes in $APK"
