// Stand-in for the outside SNMP library's exception.
package com.adventnet.snmp.snmp2;

public class SnmpException extends Exception
{
    public SnmpException(String message)
    {
        super(message);
    }
}
