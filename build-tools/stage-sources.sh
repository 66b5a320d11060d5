#!/usr/bin/env bash
# Stages sources for the compilers. Usage: stage-sources.sh BASEDIR BUILDDIR kapt|main [LEFTOUT]
#  kapt: BUILDDIR/src-kapt = the Room entity, DAO and database classes alone (Room's processor runs on them
#        before BUILDDIR/src-main exists, since kapt also hands every Java source root to javac)
#  main: BUILDDIR/src-main = src/main/java + stubs/java, less the first-commit files listed in LEFTOUT
#        (one path per line, relative to the base dir)
set -euo pipefail
BASE=${1:?basedir}; T=${2:?builddir}; MODE=${3:?kapt|main}; LEFTOUT=${4:-}
D=$T/src-main; rm -rf "$D"
if [ "$MODE" = kapt ]; then
  K=$T/src-kapt; rm -rf "$K"; mkdir -p "$K"
  for f in AppDatabase PersonDao PersonEntity; do
    p=apps/cloakedprivacy/com/EmailService/$f.kt
    grep -qxF "src/main/java/$p" "$LEFTOUT" 2>/dev/null || cp "$BASE/src/main/java/$p" "$K/"
  done
  exit 0
fi
mkdir -p "$D"
cp -rp "$BASE/src/main/java/." "$D/"
[ -d "$BASE/stubs/java" ] && cp -rp "$BASE/stubs/java/." "$D/"
n=0
if [ -n "$LEFTOUT" ] && [ -f "$LEFTOUT" ]; then
  while read -r f; do
    case "$f" in ''|'#'*) continue;; esac
    rm -f "$D/${f#src/main/java/}"; n=$((n+1))
  done < "$LEFTOUT"
fi
echo "stage-sources: $(find "$D" -name '*.java' -o -name '*.kt' | wc -l) files, $n left out"
