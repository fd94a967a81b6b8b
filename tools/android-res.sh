#!/usr/bin/env bash
# aapt v1: app + AAR res -> resources.ap_, R.java (app + library packages), Robolectric test_config.properties
# usage: android-res.sh <app-dir> <deps-dir> <app-package> <android-all.jar> <src-main-dir>   (from exec-maven-plugin)
set -euo pipefail
APP=$(cd "$1" && pwd); DEPS=$(cd "$2" && pwd); PKG=$3; ANDROID_ALL=$4; MAIN=$(cd "$5" && pwd); TOOLS=$(cd "$(dirname "$0")" && pwd)
FW=/usr/share/android-framework-res/framework-res.apk; AARS=$DEPS/target/aars; OUT=$APP/target/android
GEN=$APP/target/generated-sources/r; TCFG=$APP/target/test-classes/com/android/tools
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -d "$AARS" ] || { echo "no $AARS: run mvn from the root (deps module first)" >&2; exit 1; }
rm -rf "$GEN" "$OUT/res" "$OUT/libres" "$OUT/assets"; mkdir -p "$GEN" "$TCFG" "$OUT/libres" "$OUT/assets"

# aapt v1 has no res/navigation: move navigation*/ to xml*/, @navigation/ -> @xml/ (R.navigation alias below)
cp -r "$MAIN/res" "$OUT/res"; navs=()
for d in "$OUT"/res/navigation*; do
  [ -d "$d" ] || continue; q=${d##*/navigation}; mkdir -p "$OUT/res/xml$q"
  for f in "$d"/*.xml; do navs+=("$(basename "$f" .xml)"); mv "$f" "$OUT/res/xml$q/"; done; rmdir "$d"
done
grep -rlZ --include='*.xml' '@navigation/' "$OUT/res" | xargs -0r sed -i 's#@navigation/#@xml/#g'
[ -d "$MAIN/assets" ] && cp -r "$MAIN/assets/." "$OUT/assets/"

# AARs in deps/pom.xml order (dependents first): for aapt the first -S wins
res=(-S "$OUT/res"); librs=()
while read -r g a v; do
  d=$AARS/$g.$a-$v; [ -f "$d/AndroidManifest.xml" ] || { echo "warn: $d not unpacked" >&2; continue; }
  [ -d "$d/res" ] && { cp -r "$d/res" "$OUT/libres/$g.$a"; res+=(-S "$OUT/libres/$g.$a"); }
  [ -d "$d/assets" ] && cp -rn "$d/assets/." "$OUT/assets/"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && [ "$p" != "$PKG" ] && librs+=("$p=$d/R.txt")
done < <(sed -n 's#.*<groupId>\([^<]*\)</groupId><artifactId>\([^<]*\)</artifactId><version>\([^<]*\)</version><type>aar</type>.*#\1 \2 \3#p' "$DEPS/pom.xml")

python3 "$TOOLS/aapt_compat.py" fixres "$OUT/res" "$OUT/libres"
[ -f "$OUT/android-extra.apk" ] || python3 "$TOOLS/aapt_compat.py" framework "$ANDROID_ALL" "$FW" "$OUT/android-extra.apk"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MAIN/AndroidManifest.xml" \
  "${res[@]}" -A "$OUT/assets" -I "$OUT/android-extra.apk" -I "$FW" --custom-package "$PKG" \
  -J "$GEN" --output-text-symbols "$OUT" -F "$OUT/resources.ap_" \
  2> >(grep -v -E 'entry count inconsistent|is beyond type entryCount|^$' >&2)
python3 "$TOOLS/aapt_compat.py" libr "$OUT/R.txt" "$GEN" "${librs[@]}"

if [ ${#navs[@]} -gt 0 ]; then   # class R.navigation { X = R.xml.X }
  R=$GEN/${PKG//.//}/R.java
  body=$(for n in $(printf '%s\n' "${navs[@]}" | sort -u); do
    sed -n '/class xml {/,/}/p' "$R" | grep -o "int $n=0x[0-9a-fA-F]*;" | sed 's/^/    public static final /'; done)
  sed -i '$ d' "$R"; printf '  public static final class navigation {\n%s\n  }\n}\n' "$body" >> "$R"
fi
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
  "$MAIN/AndroidManifest.xml" "$OUT/resources.ap_" "$PKG" > "$TCFG/test_config.properties"
