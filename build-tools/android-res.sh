#!/usr/bin/env bash
# Android resource step for a Maven build (no Gradle, no SDK): run by exec-maven-plugin at generate-sources.
#  - unzips the AARs Maven resolved (list written by dependency:build-classpath) and puts their
#    classes.jar + libs/*.jar contents into target/classes (main) or target/test-classes (test-only AARs)
#  - stages src/main/res (navigation/ -> xml/ + <item type="navigation"> alias; ids.xml + public.xml from the committed R.java)
#  - links everything with aapt1 (-I framework-res.apk, API 29) into target/resources.ap_ and generates the
#    libraries' R.java (never the app's own R: that one is committed)
#  - swaps the attr type id back to the committed one (aapt1 insists on attr = type 0x01)
#  - writes com/android/tools/test_config.properties for Robolectric
set -euo pipefail

BASE=${1:?basedir}; T=${2:?builddir}
APP_PKG=${APP_PKG:-apps.cloakedprivacy.com}
R_JAVA=${R_JAVA:-$BASE/src/main/java/${APP_PKG//.//}/R.java}
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
MANIFEST=$BASE/src/main/AndroidManifest.xml
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

write_config() {
  C=$T/generated-test-resources/robolectric/com/android/tools; mkdir -p "$C"
  printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
    "$MANIFEST" "$T/resources.ap_" "$APP_PKG" > "$C/test_config.properties"
}
# skip the whole step when none of its inputs changed since the last run in this build dir
STAMP=$( { cat "$T/aar-main.txt" "$T/aar-test.txt" 2>/dev/null; echo "$ANDROID_ALL"
           find "$RES" "$MANIFEST" "$R_JAVA" "$BASE/build-tools" -type f -exec md5sum {} + 2>/dev/null | sort; } | md5sum)
if [ -f "$T/resources.ap_" ] && [ -d "$T/classes/androidx" ] && [ "$(cat "$T/android/stamp" 2>/dev/null)" = "$STAMP" ]; then
  write_config; echo "android-res: up to date"; exit 0
fi
W=$T/android; rm -rf "$W"; mkdir -p "$W" "$T/classes" "$T/test-classes"

# ---- 0. framework extension: public resources newer than API 29 (android:attr/lStar, @android:color/system_*, ...)
#      taken from android-all's android.R and packaged as a 2nd include (-I) next to framework-res.apk (link time only)
INCLUDES=(-I "$FRAMEWORK")
if [ -n "${ANDROID_ALL:-}" ] && [ -f "$ANDROID_ALL" ]; then
  X=$W/fwext; mkdir -p "$X/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$X/AndroidManifest.xml"
  "$AAPT" dump resources "$FRAMEWORK" 2>/dev/null |
    sed -n 's/^ *spec resource 0x[0-9a-f]* android:\([^/]*\)\/\([^:]*\):.*/\1 \2/p' | sed 's/\./_/g' > "$X/have.txt"
  javap -cp "$ANDROID_ALL" -constants 'android.R$attr' 'android.R$color' 'android.R$dimen' 'android.R$string' \
        'android.R$integer' 'android.R$bool' 'android.R$id' 'android.R$drawable' 'android.R$style' 2>/dev/null |
  awk 'NR==FNR{have[$1" "$2]=1; next}
       /^public final class android.R\$/{t=$4; sub(/.*\$/,"",t); sub(/ .*/,"",t); next}
       /public static final int [A-Za-z0-9_]+ = [0-9]+;/ { n=$5; id=$7; sub(/;/,"",id); if ((t" "n) in have) next
         v["attr"]="<attr name=\"%s\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
         v["color"]="<color name=\"%s\">#00000000</color>"; v["dimen"]="<dimen name=\"%s\">0dp</dimen>"
         v["string"]="<string name=\"%s\"></string>"; v["integer"]="<integer name=\"%s\">0</integer>"
         v["bool"]="<bool name=\"%s\">false</bool>"; v["id"]="<item type=\"id\" name=\"%s\"/>"
         v["drawable"]="<drawable name=\"%s\">#00000000</drawable>"; v["style"]="<style name=\"%s\"/>"
         if (t=="style") gsub(/_/,".",n)
         printf "  " v[t] "\n  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", n, t, n, id }' \
    "$X/have.txt" - > "$X/body.xml"
  { echo '<resources>'; cat "$X/body.xml"; echo '</resources>'; } > "$X/res/values/values.xml"
  "$AAPT" package -f -x -M "$X/AndroidManifest.xml" -S "$X/res" -F "$X/fwext.apk" 2> "$X/aapt.log" || { cat "$X/aapt.log"; exit 1; }
  INCLUDES+=(-I "$X/fwext.apk")
fi

# ---- 1. AARs: unzip, merge classes into the output dirs --------------------------------------
unpack() { # $1 = file with ':'-separated AAR paths, $2 = classes dir, $3 = scratch dir; prints unpacked dirs in Maven order
  [ -s "$1" ] || return 0
  local n=0
  { tr ":" "\n" < "$1"; echo; } | while read -r a; do
    [ -n "$a" ] || continue
    n=$((n+1)); d=$3/$(printf '%03d' $n)-$(basename "$a" .aar); mkdir -p "$d"; unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && mkdir -p "$T/aar-jars" && cp "$d/classes.jar" "$T/aar-jars/$(basename "$a" .aar).jar"  # for kapt's class path
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
    echo "$d"
  done
}
unpack "$T/aar-main.txt" "$T/classes" "$W/aar-main" > "$W/main-aars.txt"
unpack "$T/aar-test.txt" "$T/test-classes" "$W/aar-test" > /dev/null

# aapt2-only syntax in AAR values -> aapt1 syntax (edits the scratch copies under target/)
aapt1_compat() {
  find "$@" -path '*/values*/*.xml' -type f -print0 | xargs -0r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e '/<attr[^>]*name="android:/ s/[[:space:]]format="[^"]*"//' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
}

# library resource dirs and packages (only AARs that carry resources need an R class)
LIBRES=(); LIBDIRS=(); PKGS=()
while read -r d; do
  [ -d "$d/res" ] && { aapt1_compat "$d/res"; LIBRES+=(-S "$d/res"); LIBDIRS+=("$d/res"); }
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && PKGS+=("$p")
  fi
done < "$W/main-aars.txt"
PKGS=($(printf '%s\n' "${PKGS[@]}" | awk '!seen[$0]++'))
[ ${#LIBDIRS[@]} -eq 0 ] || perl "$BASE/build-tools/expand-macros.pl" "${LIBDIRS[@]}"
CUSTOM=${PKGS[0]}; EXTRA=$(IFS=:; echo "${PKGS[*]:1}")

# ---- 2. stage the app's res/ ------------------------------------------------------------------
S=$W/app-res; mkdir -p "$S/values"; [ -d "$RES" ] && cp -r "$RES/." "$S/"; aapt1_compat "$S"
if [ -d "$S/navigation" ]; then  # aapt1 knows no res/navigation: compile graphs as xml, alias them as navigation
  mkdir -p "$S/xml"
  { echo '<resources>'
    for f in "$S"/navigation/*.xml; do n=$(basename "$f" .xml)
      mv "$f" "$S/xml/navigation__$n.xml"
      echo "  <item type=\"navigation\" name=\"$n\">@xml/navigation__$n</item>"
    done
    echo '</resources>'; } > "$S/values/zz_generated_navigation.xml"
  rmdir "$S/navigation"
fi
[ -z "$(ls -d "$S"/navigation-* 2>/dev/null)" ] || { echo "res/navigation-<qualifier> not supported" >&2; exit 1; }

# committed R.java -> "type name id" (decimal or hex literals; styleable skipped; plain POSIX awk, mawk ok)
awk 'function num(v,  i,n){ if (v !~ /^0[xX]/) return v+0; v=tolower(substr(v,3)); n=0
                            for(i=1;i<=length(v);i++) n=n*16+index("0123456789abcdef",substr(v,i,1))-1; return n }
     /static final class/{for(i=1;i<=NF;i++) if($i=="class") t=$(i+1)}
     /static final int [A-Za-z0-9_$]+ *= *(0[xX][0-9A-Fa-f]+|[0-9]+) *;/ && t!="styleable" {
       s=$0; sub(/;.*/,"",s); sub(/.*static final int /,"",s); gsub(/[ \t]/,"",s); split(s,kv,"=")
       printf "%s %s %d\n", t, kv[1], num(kv[2]) }' "$R_JAVA" > "$W/committed.txt"
# numeric ids written in the code itself (not in R.java) keep their values: "type name id" lines
[ -f "$BASE/build-tools/pinned-ids.txt" ] && grep -v '^#' "$BASE/build-tools/pinned-ids.txt" >> "$W/committed.txt"
# declare every id up front (all R.id names + every @id/@+id used in any res XML, app or AAR): aapt1 rejects
# forward references (@id/x before @+id/x) and public ids must be defined in values
{ echo '<resources>'
  { awk '$1=="id"{print $2}' "$W/committed.txt"
    grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$S" "${LIBDIRS[@]}" | sed -E 's/^@\+?id\///'; } |
    sort -u | awk '{printf "  <item type=\"id\" name=\"%s\"/>\n",$1}'
  echo '</resources>'; } > "$S/values/zz_generated_ids.xml"

AAPT_ARGS=(package -f --auto-add-overlay --no-crunch -M "$MANIFEST" "${INCLUDES[@]}" -S "$S" "${LIBRES[@]}")
[ -d "$ASSETS" ] && AAPT_ARGS+=(-A "$ASSETS")

# ---- 3. pass 1: which names do the res folders define (real names, dots kept) ------------------
"$AAPT" "${AAPT_ARGS[@]}" -F "$W/pass1.ap_" 2> >(grep -v -E '^ResourceType W|^warning: Package not found for resource' >&2)
"$AAPT" dump resources "$W/pass1.ap_" | sed -n "s/^ *spec resource 0x[0-9a-f]* $APP_PKG:\([^/]*\)\/\([^:]*\):.*/\1 \2/p" > "$W/defined.txt"

# aapt1 aborts ("First type is not attr!") unless attr is type 0x01: build with attr<->type-0x01 swapped, swap back after
ATTR_T=$(awk '$1=="attr"{printf "%d\n", int($3/65536)%256; exit}' "$W/committed.txt"); ATTR_T=${ATTR_T:-1}
awk -v A="$ATTR_T" 'NR==FNR{k=$2; gsub(/[.:-]/,"_",k); real[$1" "k]=$2; next}
     { k=$1" "$2; if(!(k in real)) {print "skip (not in res/): "$1"/"$2 > "/dev/stderr"; next}
       t=int($3/65536)%256; nt=t; if(t==A) nt=1; else if(t==1) nt=A
       printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", $1, real[k], $3+(nt-t)*65536 }' \
  "$W/defined.txt" "$W/committed.txt" 2> "$W/public-skipped.txt" > "$W/public.body"
{ echo '<resources>'; cat "$W/public.body"; echo '</resources>'; } > "$S/values/zz_generated_public.xml"

# ---- 4. pass 2: the real link ----------------------------------------------------------------
G=$T/generated-sources/aapt; rm -rf "$G"; mkdir -p "$G"
"$AAPT" "${AAPT_ARGS[@]}" -F "$T/resources.ap_" -m -J "$G" --custom-package "$CUSTOM" ${EXTRA:+--extra-packages "$EXTRA"} \
        --output-text-symbols "$W" 2> >(grep -v -E '^ResourceType W|^warning: Package not found for resource' >&2)
find "$G" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs; s#\n\s*\n#\n#g' {} +   # drop aapt's javadoc: 78 MB -> a few MB
if [ "$ATTR_T" != 1 ]; then
  java "$BASE/build-tools/ArscTypeSwap.java" "$T/resources.ap_" 1 "$ATTR_T"
  a=$(printf '%02x' 1); b=$(printf '%02x' "$ATTR_T")
  find "$G" -name R.java -exec perl -pi -e "s/0x7f($a|$b)([0-9a-f]{4})/'0x7f'.(\$1 eq '$a' ? '$b' : '$a').\$2/ge" {} +
fi

# ---- 5. Robolectric build-system config --------------------------------------------------------
write_config
echo "$STAMP" > "$W/stamp"
echo "android-res: $(wc -l < "$W/public.body") public ids, ${#PKGS[@]} library R classes, skipped: $(wc -l < "$W/public-skipped.txt")"
