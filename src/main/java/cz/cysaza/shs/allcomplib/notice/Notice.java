package cz.cysaza.shs.allcomplib.notice;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Callback interface for notifications about events of an EWC.
 * */

public interface Notice extends NoticeOperations, org.omg.CORBA.Object, IDLEntity
{
} // interface Notice
