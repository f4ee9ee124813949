"""The AAR list of build/aars/pom.xml, and where each lies in the local Maven repository."""
import os
import xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
NS = "{http://maven.apache.org/POM/4.0.0}"


def aars():
    """(groupId, artifactId, version) of each AAR that build/aars/pom.xml names."""
    pom = ET.parse(os.path.join(HERE, "aars", "pom.xml")).getroot()
    for dep in pom.iter(NS + "dependency"):
        yield tuple(dep.find(NS + tag).text for tag in ("groupId", "artifactId", "version"))


def path(repo, group, artifact, version, ext):
    return os.path.join(repo, *group.split("."), artifact, version, f"{artifact}-{version}.{ext}")
