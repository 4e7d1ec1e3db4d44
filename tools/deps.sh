#!/bin/bash
# regenerate the flat androidx/Google dependency list in pom.xml (run by hand when versions change)
cd "$(dirname "$0")/.." && python3 tools/closure.py \
 androidx.activity:activity-compose:1.11.0 androidx.compose.runtime:runtime-android:1.10.5 androidx.compose.ui:ui-android:1.10.5 \
 androidx.compose.foundation:foundation-android:1.10.5 androidx.compose.material:material-android:1.10.5 \
 androidx.compose.material3:material3-android:1.4.0 \
 androidx.lifecycle:lifecycle-viewmodel-compose-android:2.9.4 androidx.lifecycle:lifecycle-runtime-compose-android:2.9.4 \
 androidx.navigation:navigation-compose:2.9.8 androidx.navigation:navigation-fragment:2.9.8 \
 androidx.paging:paging-runtime:3.5.0 androidx.paging:paging-compose:3.5.0 \
 androidx.appcompat:appcompat:1.7.0 androidx.fragment:fragment-ktx:1.8.9 androidx.recyclerview:recyclerview:1.4.0 \
 androidx.constraintlayout:constraintlayout:2.2.1 androidx.viewpager2:viewpager2:1.1.0 androidx.viewpager:viewpager:1.1.0 \
 androidx.coordinatorlayout:coordinatorlayout:1.3.0 androidx.drawerlayout:drawerlayout:1.2.0 androidx.core:core-ktx:1.16.0 \
 androidx.emoji2:emoji2:1.4.0 androidx.profileinstaller:profileinstaller:1.4.0 androidx.multidex:multidex:2.0.1 \
 androidx.exifinterface:exifinterface:1.4.1 androidx.localbroadcastmanager:localbroadcastmanager:1.1.0 \
 androidx.hilt:hilt-navigation-compose:1.2.0 androidx.databinding:databinding-runtime:9.0.0 androidx.swiperefreshlayout:swiperefreshlayout:1.1.0 \
 com.google.android.material:material:1.12.0 com.google.dagger:hilt-android:2.57.2 \
 com.google.firebase:firebase-messaging:25.0.1 com.google.firebase:firebase-analytics:23.2.0 com.google.firebase:firebase-crashlytics:20.0.6 com.google.firebase:firebase-perf:22.0.5 \
 'androidx.compose.ui:*=1.10.5' 'androidx.compose.runtime:*=1.10.5' 'androidx.compose.foundation:*=1.10.5' \
 'androidx.compose.material:*=1.10.5' 'androidx.compose.animation:*=1.10.5' 'androidx.activity:*=1.11.0' \
 'androidx.lifecycle:*=2.9.4' 'org.jetbrains.kotlin:*=2.4.21' 'androidx.navigation:*=2.9.8' 'androidx.paging:*=3.5.0' | grep -v MISSING | python3 tools/pomdeps.py
