#!/usr/bin/env bash
# Android build steps that Maven lacks. Run by exec-maven-plugin in generate-sources, after
# maven-dependency-plugin copied every AAR to target/aars/{main,test}/GROUP.ARTIFACT-VERSION.aar.
#   usage: android-prepare.sh BASEDIR TARGETDIR APP_PACKAGE ANDROID_ALL_JAR
#  1. unzip each AAR; its classes.jar (+ libs/*.jar) -> target/classes (main) or target/test-classes (test)
#  2. copies of the app's and AARs' res with aapt2-only syntax rewritten (aar-res-fixup.pl)
#  3. a small "android" package with framework resources newer than Debian's framework-res.apk
#  4. aapt: target/generated-sources/r/<app pkg>/R.java + target/android/resources.ap_,
#     plus a thin R class for every AAR package
#  5. Robolectric's com/android/tools/test_config.properties
set -euo pipefail
export LC_ALL=C
BASE=$1 TARGET=$2 PKG=$3 ANDROID_ALL=$4
AARS=$TARGET/aars OUT=$TARGET/android R_DIR=$TARGET/generated-sources/r
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v "$AAPT" >/dev/null && [ -f "$FRAMEWORK_RES" ] || {
  echo "need Debian's aapt and android-framework-res: apt-get install -y aapt android-framework-res" >&2; exit 1; }
shopt -s nullglob
rm -rf "$OUT" "$R_DIR"; mkdir -p "$OUT/assets" "$OUT/ids-res/values" "$R_DIR"

# 1. AARs
for scope in main test; do
  classes=$TARGET/classes; [ $scope = test ] && classes=$TARGET/test-classes
  mkdir -p "$classes"
  for a in "$AARS/$scope"/*.aar; do
    d=${a%.aar}
    rm -rf "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do   # unzip exits 1 (a warning) on an empty jar
      if [ -f "$j" ]; then unzip -qo "$j" -d "$classes" || [ $? -eq 1 ]; fi
    done
    [ -d "$d/assets" ] && cp -r "$d/assets/." "$OUT/assets/"
  done
done
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$OUT/assets/"   # app wins

# 2. res copies for aapt (v1)
cp -r "$BASE/src/main/res" "$OUT/app-res"
aar_dirs=("$AARS"/main/*/ "$AARS"/test/*/)
aar_res=(); for d in "${aar_dirs[@]}"; do [ -d "${d}res" ] && aar_res+=("${d}res"); done
perl "$BASE/scripts/aar-res-fixup.pl" "$OUT/ids-res/values/ids.xml" "$OUT/app-res" "${aar_res[@]}"

# 3. Debian's framework-res.apk is Android 10 (API 29). Public attrs/colors/dimens added later
# (e.g. android:attr/lStar, used by androidx.core >= 1.7) go into a tiny package "android" at
# their SDK 35 ids, read from android-all's android.R$attr/color/dimen; aapt gets it as a 2nd -I.
DELTA=$OUT/framework-delta
mkdir -p "$DELTA/res/values"
"$AAPT" dump resources "$FRAMEWORK_RES" 2>/dev/null \
  | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[A-Za-z0-9_.]*\).*/\1/p' | sort -u > "$DELTA/have.txt"
javap -constants -cp "$ANDROID_ALL" 'android.R$attr' 'android.R$color' 'android.R$dimen' \
  | awk '/^public final class android.R\$/ { split($4, a, "$"); t = a[2] }
         /public static final int .* = / { sub(";", "", $7); print t "/" $5, $7 }' | sort > "$DELTA/sdk.txt"
{
  echo '<resources>'
  join -v1 "$DELTA/sdk.txt" "$DELTA/have.txt" | while read -r tn id; do
    t=${tn%%/*} n=${tn#*/}
    printf '  <public type="%s" name="%s" id="0x%08x"/>\n' "$t" "$n" "$id"
    case $t in
      attr)  echo "  <attr name=\"$n\"/>" ;;
      color) echo "  <color name=\"$n\">#00000000</color>" ;;
      dimen) echo "  <dimen name=\"$n\">0dp</dimen>" ;;
    esac
  done
  echo '</resources>'
} > "$DELTA/res/values/public.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$DELTA/AndroidManifest.xml"
"$AAPT" package -f -x -M "$DELTA/AndroidManifest.xml" -S "$DELTA/res" -F "$DELTA/delta.apk"

# 4. aapt: the first -S wins (app, then AARs in dependency order, then the declared ids)
res_args=(-S "$OUT/app-res"); for r in "${aar_res[@]}"; do res_args+=(-S "$r"); done
res_args+=(-S "$OUT/ids-res")
cmd=("$AAPT" package -f -m --auto-add-overlay --no-version-vectors
     -M "$BASE/src/main/AndroidManifest.xml"
     -I "$FRAMEWORK_RES" -I "$DELTA/delta.apk"
     "${res_args[@]}" -A "$OUT/assets"
     -J "$R_DIR" -F "$OUT/resources.ap_")
echo "${cmd[*]}"
"${cmd[@]}" 2> "$OUT/aapt.log" || { cat "$OUT/aapt.log" >&2; exit 1; }
grep -vE 'is beyond type entryCount|entry count inconsistent' "$OUT/aapt.log" >&2 || true

# Library R classes: AAR classes read androidx.appcompat.R$attr.x etc. with getstatic. Rather
# than aapt --extra-packages (a full copy of R.java per AAR), each library R$type extends the
# app's R$type, and the JVM resolves the inherited static fields there.
APP_R=$R_DIR/${PKG//.//}/R.java
types=$(sed -n 's/^    public static final class \([a-z]*\) {$/\1/p' "$APP_R")
sed -i 's/^    public static final class /    public static class /' "$APP_R"
for d in "${aar_dirs[@]}"; do
  [ -d "${d}res" ] || [ -s "${d}R.txt" ] || continue
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n1
done | sort -u | while read -r p; do
  [ "$p" = "$PKG" ] && continue
  f=$R_DIR/${p//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $PKG.R.$t {}"; done
    echo "}"; } > "$f"
done

# 5. Robolectric (binary resources mode) reads this from the test class path
cfg=$TARGET/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$cfg")"
cat > "$cfg" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
PROPS
