<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="bean" uri="http://struts.apache.org/tags-bean" %>
<%@ taglib prefix="html" uri="http://struts.apache.org/tags-html" %>
<html>
<head><title>failed</title></head>
<body>
<h2><bean:message key="oce.label.error.failed" locale="oce.locale"/></h2>
<html:errors locale="oce.locale"/>
<p><a href="javascript:history.back()"><bean:message key="oce.label.common.back" locale="oce.locale"/></a></p>
</body>
</html>
