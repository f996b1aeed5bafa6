# Sample transform.
def transform():
	output_record.getField("name").setValue(input_record.getField("name").getValue().upper())
