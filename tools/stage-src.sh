#!/usr/bin/env bash
# Copies src/main/java and stubs/ into one source folder for kotlinc and javac, leaving out each path
# listed in tools/exclude.txt (files that do not compile yet; one path a line, relative to the root).
# usage: stage-src.sh <root> <out-dir>   (from exec-maven-plugin)
set -euo pipefail
ROOT=$(cd "$1" && pwd); OUT=$2
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$ROOT/src/main/java/." "$OUT/"
[ -d "$ROOT/stubs" ] && cp -r "$ROOT/stubs/." "$OUT/"
n=0
# tools/exclude-pending.txt: Kotlin files still being mended, left out so that the rest compiles.
for list in "$ROOT/tools/exclude.txt" "$ROOT/tools/exclude-pending.txt"; do
  [ -f "$list" ] || continue
  while read -r f; do
    f=${f%%#*}; f=${f// /}; [ -n "$f" ] || continue
    f=${f#src/main/java/}; f=${f#stubs/}; rm -f "$OUT/$f"; n=$((n + 1))
  done < "$list"
done
echo "stage-src: $(find "$OUT" -name '*.kt' -o -name '*.java' | wc -l) source files, $n excluded"
