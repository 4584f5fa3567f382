#!/bin/sh
# Run by the build (pom.xml): Maven puts no AAR on a class path. Unpacks the AARs into target/classes
# and runs Debian's aapt over src/main/res and the AARs' res: R and the resource apk for Robolectric.
set -e
T=target; rm -rf $T/aarx $T/r; mkdir -p $T/classes $T/r $T/aarx
RES=""; PAQ=""
for a in $T/aar/*.aar; do
  d=$T/aarx/$(basename $a .aar); unzip -qo $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    if [ -f $j ]; then unzip -qo $j -d $T/classes; fi
  done
  if [ -d $d/res ]; then
    # aapt1 rejects <id name=".."/> and the newer attribute android:lStar
    find $d/res -path '*values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
    RES="$RES -S $d/res"
  fi
  if [ -f $d/R.txt ]; then PAQ="$PAQ:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/r -F $T/app.apk \
  --custom-package com.galderen.appdemo --extra-packages ${PAQ#:}
javac -nowarn -d $T/classes $(find $T/r -name R.java)
