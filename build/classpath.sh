#!/usr/bin/env bash
# prints the compile class path of the project in $1 (after one mvn generate-sources run)
cd "$1"
mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp-raw.txt -Dmdep.includeScope=compile >/dev/null 2>&1
tr ':' '\n' < target/cp-raw.txt | while read -r j; do
  if [[ "$j" == *.aar ]]; then
    v=$(basename "$(dirname "$j")"); a=$(basename "$(dirname "$(dirname "$j")")")
    d=$(grep -E "_${a}_${v}\$" target/aar-dirs.txt | head -1)
    [ -n "$d" ] && echo "$d/classes.jar"
  else
    echo "$j"
  fi
done | paste -sd: > target/cp.txt
echo "$1/target/cp.txt"
