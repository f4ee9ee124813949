#!/usr/bin/env python3
"""Stand-in for the web weather service (OpenWeatherMap's current-weather API), which can't be reached here.

It answers GET /data/2.5/weather?q=CITY[,COUNTRY]&units=metric|imperial|standard&APPID=KEY on a local port
from the table of cities in cities.csv beside it: the reply is built for each request (the city found by its
name and optional country code, temperatures converted to the requested units, wind in m/s or mph, the time of
the request, sunrise and sunset computed for the city and day), in the service's JSON shape. An unknown city
gets the service's not-found reply: HTTP 404 with {"cod":"404","message":"city not found"}. A missing APPID
gets 401 and a missing q gets 400, as from the service.

Run:  python3 stubs/weather/weather_stub.py [--port 8080] [--host 127.0.0.1] [--data cities.csv]
(--port 0 picks a free port). It prints "listening on http://HOST:PORT" once it accepts requests, then serves
until stopped. The launcher asks it when started with -Dweather.service.url=http://HOST:PORT.
Python 3 standard library only.
"""

import argparse
import csv
import json
import math
import os
import sys
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

# Country names the service accepts besides ISO 3166 codes.
COUNTRY_ALIASES = {"UK": "GB"}


def load_cities(path):
    """Reads the table: one dict per city, numbers as floats or ints."""
    with open(path, newline="", encoding="utf-8") as f:
        rows = csv.DictReader(line for line in f if not line.startswith("#"))
        cities = []
        for row in rows:
            city = dict(row)
            for key in ("lat", "lon", "temp", "feels_like", "temp_min", "temp_max", "wind_speed"):
                city[key] = float(city[key])
            for key in ("id", "timezone", "pressure", "humidity", "wind_deg", "clouds", "visibility", "weather_id"):
                city[key] = int(city[key])
            cities.append(city)
        return cities


def find_city(cities, q):
    """q is "name", "name,country" or "name,state,country"; names and codes match in any case."""
    parts = [p.strip() for p in q.split(",")]
    name = parts[0].casefold()
    country = parts[-1].upper() if len(parts) > 1 else None
    country = COUNTRY_ALIASES.get(country, country)
    for city in cities:
        if city["name"].casefold() == name and (country is None or city["country"] == country):
            return city
    return None


def convert_temp(celsius, units):
    if units == "metric":
        return round(celsius, 2)
    if units == "imperial":
        return round(celsius * 9 / 5 + 32, 2)
    return round(celsius + 273.15, 2)  # standard: kelvin


def sun_times(lat, lon, timezone, now):
    """Sunrise and sunset (unix seconds) at lat/lon on the city's date at time now (timezone: its offset from UTC
    in seconds), by the sunrise equation; (0, 0) when the sun neither rises nor sets that day."""
    local_day = math.floor((now + timezone) / 86400.0)  # days since 1970-01-01 on the city's calendar
    n = local_day + 2440588 - 2451545  # days from 2000-01-01 12:00 to 12:00 of that date
    mean_noon = n + 0.0009 - lon / 360.0
    m = math.radians((357.5291 + 0.98560028 * mean_noon) % 360)
    c = 1.9148 * math.sin(m) + 0.0200 * math.sin(2 * m) + 0.0003 * math.sin(3 * m)
    ecliptic = math.radians((math.degrees(m) + c + 180 + 102.9372) % 360)
    transit = 2451545.0 + mean_noon + 0.0053 * math.sin(m) - 0.0069 * math.sin(2 * ecliptic)
    sin_decl = math.sin(ecliptic) * math.sin(math.radians(23.4397))
    cos_decl = math.cos(math.asin(sin_decl))
    phi = math.radians(lat)
    cos_hour = (math.sin(math.radians(-0.833)) - math.sin(phi) * sin_decl) / (math.cos(phi) * cos_decl)
    if cos_hour < -1 or cos_hour > 1:
        return 0, 0
    hour = math.degrees(math.acos(cos_hour)) / 360.0
    to_unix = lambda j: int(round((j - 2440587.5) * 86400))
    return to_unix(transit - hour), to_unix(transit + hour)


def weather_reply(city, units, now):
    """The service's current-weather JSON for city at time now, in units."""
    sunrise, sunset = sun_times(city["lat"], city["lon"], city["timezone"], now)
    wind = city["wind_speed"] * 2.23694 if units == "imperial" else city["wind_speed"]  # mph or m/s
    return {
        "coord": {"lon": city["lon"], "lat": city["lat"]},
        "weather": [{"id": city["weather_id"], "main": city["main"], "description": city["description"],
                     "icon": city["icon"]}],
        "base": "stations",
        "main": {
            "temp": convert_temp(city["temp"], units),
            "feels_like": convert_temp(city["feels_like"], units),
            "temp_min": convert_temp(city["temp_min"], units),
            "temp_max": convert_temp(city["temp_max"], units),
            "pressure": city["pressure"],
            "humidity": city["humidity"],
        },
        "visibility": city["visibility"],
        "wind": {"speed": round(wind, 2), "deg": city["wind_deg"]},
        "clouds": {"all": city["clouds"]},
        "dt": int(now),
        "sys": {"country": city["country"], "sunrise": sunrise, "sunset": sunset},
        "timezone": city["timezone"],
        "id": city["id"],
        "name": city["name"],
        "cod": 200,
    }


class WeatherHandler(BaseHTTPRequestHandler):
    cities = []
    verbose = False

    def parse_request(self):
        # Clients may send the city as typed, spaces and all ("q=New York"): the service takes such a request
        # line, so the words between the method and the HTTP version are taken as one target here.
        words = self.raw_requestline.decode("iso-8859-1").split()
        if len(words) > 3 and words[-1].startswith("HTTP/"):
            target = "%20".join(words[1:-1])
            self.raw_requestline = " ".join([words[0], target, words[-1]]).encode("iso-8859-1") + b"\r\n"
        return super().parse_request()

    def do_GET(self):
        url = urlsplit(self.path)
        query = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        if url.path.rstrip("/") != "/data/2.5/weather":
            return self.reply(404, {"cod": "404", "message": "Internal error"})
        if not (query.get("APPID") or query.get("appid")):
            return self.reply(401, {"cod": 401, "message": "Invalid API key."})
        q = query.get("q", "").strip()
        if not q:
            return self.reply(400, {"cod": "400", "message": "Nothing to geocode"})
        city = find_city(self.cities, q)
        if city is None:
            return self.reply(404, {"cod": "404", "message": "city not found"})
        units = query.get("units", "standard")
        self.reply(200, weather_reply(city, units, time.time()))

    def reply(self, status, body):
        data = json.dumps(body, separators=(",", ":")).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def log_message(self, fmt, *args):
        if self.verbose:
            sys.stderr.write("%s - %s\n" % (self.address_string(), fmt % args))


def main():
    here = os.path.dirname(os.path.abspath(__file__))
    parser = argparse.ArgumentParser(description="Local stand-in for the weather service.")
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--port", type=int, default=8080, help="0 picks a free port")
    parser.add_argument("--data", default=os.path.join(here, "cities.csv"))
    parser.add_argument("--verbose", action="store_true", help="log each request to stderr")
    args = parser.parse_args()
    WeatherHandler.cities = load_cities(args.data)
    WeatherHandler.verbose = args.verbose
    server = ThreadingHTTPServer((args.host, args.port), WeatherHandler)
    print("listening on http://%s:%d" % (args.host, server.server_address[1]), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
