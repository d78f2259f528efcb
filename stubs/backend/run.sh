#!/bin/bash
# Starts the stand-in backend (stubs/backend: the app's Supabase project on loopback) in the foreground.
# Usage: bash stubs/backend/run.sh [port]   (default: the stub.port property's 54321; build folder: BUILD_DIR)
set -e
cd "$(dirname "$0")/../.."
BUILD_DIR=${BUILD_DIR:-target}
PORT=${1:-54321}
if [ ! -f "$BUILD_DIR/test-classes/stubs/backend/StubBackend.class" ] || [ ! -f "$BUILD_DIR/stub-backend.cp" ]; then
  mvn -B -o -q -Dbuild.dir="$PWD/$BUILD_DIR" test-compile dependency:build-classpath -Dmdep.outputFile="$PWD/$BUILD_DIR/stub-backend.cp"
fi
exec java -Dstub.port="$PORT" -cp "$BUILD_DIR/test-classes:$BUILD_DIR/classes:$(cat "$BUILD_DIR/stub-backend.cp")" stubs.backend.StubBackend
