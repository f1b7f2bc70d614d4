#!/usr/bin/env python3
"""STAND-IN, not a real GSM modem: a plain program that lets the server send SMS without a device.

It makes a pseudo-terminal, links it at the path the configuration names (default /tmp/shs-gsm),
answers the AT commands the server's GSM class sends as a modem does (OK, the "> " prompt after
AT+CMGS, "+CMGS: <n>" and OK after the text and Ctrl-Z) and prints each SMS: number and text.

Run: python3 stubs/gsm_modem.py [/tmp/shs-gsm]
"""
import os
import pty
import sys
import tty

path = sys.argv[1] if len(sys.argv) > 1 else "/tmp/shs-gsm"
master, slave = pty.openpty()
tty.setraw(slave)  # no echo, no line editing: bytes pass as a serial line carries them
if os.path.lexists(path):
    os.remove(path)
os.symlink(os.ttyname(slave), path)
print("GSM stand-in at", path, flush=True)

buffer = b""
number = None
sent = 0
while True:
    buffer += os.read(master, 1024)
    while True:
        if number is not None:  # waiting for the text, ended by Ctrl-Z
            if b"\x1a" not in buffer:
                break
            text, buffer = buffer.split(b"\x1a", 1)
            sent += 1
            print("SMS to %s: %s" % (number, text.decode("latin-1")), flush=True)
            os.write(master, b"\r\n+CMGS: %d\r\n\r\nOK\r\n" % sent)
            number = None
            continue
        if b"\r" not in buffer:
            break
        line, buffer = buffer.split(b"\r", 1)
        command = line.strip().decode("latin-1")
        if command.upper().startswith("AT+CMGS="):
            number = command.split("=", 1)[1].strip('"')
            os.write(master, b"\r\n> ")
        elif command.upper().startswith("AT"):
            os.write(master, b"\r\nOK\r\n")
        elif command:
            os.write(master, b"\r\nERROR\r\n")
