#!/usr/bin/env bash
# Unpacks every AAR that copy-dependencies put in target/aars: its res/ and manifest stay in
# target/aar/<name>/ for aapt, its classes.jar and libs/*.jar go into target/classes for this jar.
set -euo pipefail
cd "$(dirname "$0")/target"
extract() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && jar xf "$1"); fi; }
rm -rf aar classes && mkdir -p aar classes
for f in $(find aars -name '*.aar' | sort); do
  name=$(basename "$f" .aar)
  extract "$PWD/$f" "aar/$name"
  for j in "aar/$name/classes.jar" aar/"$name"/libs/*.jar; do
    [ -f "$j" ] && extract "$PWD/$j" classes
  done
done
rm -rf classes/META-INF/*.SF classes/META-INF/*.RSA classes/META-INF/*.DSA
