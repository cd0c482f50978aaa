/*
 * Declares DnsQuery as an empty public class with no members.
 */
package com.bytedance.org.chromium.net.impl;

public class DnsQuery
{
}
