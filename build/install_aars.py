"""Installs the classes.jar of each AAR that build/aars/pom.xml fetched as the jar artifact aar.GROUP:ARTIFACT:VERSION
of the local repository (argv[1]), so that the main pom can put it on the class path."""
import os
import sys
import zipfile

from aars import aars, path

POM = """<?xml version="1.0" encoding="UTF-8"?>
<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>
  <groupId>{0}</groupId><artifactId>{1}</artifactId><version>{2}</version></project>
"""

repo = sys.argv[1]
for group, artifact, version in aars():
    jar = path(repo, "aar." + group, artifact, version, "jar")
    os.makedirs(os.path.dirname(jar), exist_ok=True)
    with zipfile.ZipFile(path(repo, group, artifact, version, "aar")) as aar, open(jar, "wb") as out:
        out.write(aar.read("classes.jar"))
    with open(jar[:-3] + "pom", "w") as out:
        out.write(POM.format("aar." + group, artifact, version))
