#!/bin/sh -e
npm ci
mvn -q dependency:copy-dependencies
T=target C=node_modules/@capacitor/android/capacitor/src/main R= P=com.getcapacitor.android
mkdir -p $T/aar
for a in $T/dependency/*.aar; do
  d=$T/aar/$(basename $a .aar)
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d $T/classes
  if [ -d $d/res ]; then aapt2 compile --dir $d/res -o $d.zip; R="$R -R $d.zip"; fi
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $C/res -o $T/cap.zip
aapt2 compile --dir src/main/res -o $T/app.zip
aapt2 link -o $T/app.ap_ -I $T/dependency/android-all-*.jar --manifest src/main/AndroidManifest.xml \
  -A src/main/assets -A $C/assets --auto-add-overlay $R -R $T/cap.zip -R $T/app.zip --java $T/gen --extra-packages $P
rm $T/gen/com/pridetia/kctfitness/R.java
javac -d $T/classes -cp "$T/classes:$T/dependency/*" $(find $C/java $T/gen -name '*.java')
mvn test "$@"
